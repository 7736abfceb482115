/*
 * Declares the tracking repository, which stores click, impression and view events and exposes the
 * local data source it uses. Its three store methods mirror those of
 * LorneRelSdkTrackingLocalDataSource, including the Boolean result.
 */
package com.zenmero.ads.domain.interfaces

import com.zenmero.ads.data.datasource.interfaces.LorneRelSdkTrackingLocalDataSource
import com.zenmero.ads.domain.model.external.LorneRelClickEvent
import com.zenmero.ads.domain.model.external.LorneRelEventList

interface LorneRelTrackingRepository {

    suspend fun storeClick(clickEvent: LorneRelClickEvent): Boolean

    suspend fun storeImpressions(impressions: LorneRelEventList): Boolean

    suspend fun storeViews(views: LorneRelEventList): Boolean

    val localTrackingDataSource: LorneRelSdkTrackingLocalDataSource
}
