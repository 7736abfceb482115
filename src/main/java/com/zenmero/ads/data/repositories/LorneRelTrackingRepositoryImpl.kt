/*
 * Records click, impression and view events by forwarding each one to a local tracking data source
 * and returning that source's Boolean result as is.
 */
package com.zenmero.ads.data.repositories

import com.zenmero.ads.data.datasource.interfaces.LorneRelSdkTrackingLocalDataSource
import com.zenmero.ads.domain.interfaces.LorneRelTrackingRepository
import com.zenmero.ads.domain.model.external.LorneRelClickEvent
import com.zenmero.ads.domain.model.external.LorneRelEventList

class LorneRelTrackingRepositoryImpl(
    override val localTrackingDataSource: LorneRelSdkTrackingLocalDataSource
) : LorneRelTrackingRepository {
    /**
     * The Boolean is the data source's own answer; this layer neither retries nor reports a false
     * result.
     */
    override suspend fun storeClick(event: LorneRelClickEvent): Boolean {
        return localTrackingDataSource.storeClick(event)
    }

    override suspend fun storeImpressions(list: LorneRelEventList): Boolean {
        return localTrackingDataSource.storeImpressions(list)
    }
    override suspend fun storeViews(list: LorneRelEventList): Boolean {
        return localTrackingDataSource.storeViews(list)
    }
}
