/*
 * Builds the local data sources over the shared database's DAOs. The general source is created
 * eagerly and the tracking source lazily, on first access.
 */
package com.zenmero.ads.data.local.di

import android.content.Context
import com.zenmero.ads.data.datasource.LorneRelLocalDataSourceImpl
import com.zenmero.ads.data.datasource.LorneRelSdkTrackingLocalDataSourceImpl
import com.zenmero.ads.data.datasource.interfaces.LorneRelLocalDataSource
import com.zenmero.ads.data.datasource.interfaces.LorneRelSdkTrackingLocalDataSource
import com.zenmero.ads.data.db.LorneRelDb

internal class LocalContainer(val context: Context) {

    /**
     * The same singleton comes back for every container, whatever context is passed.
     */
    private val lorneRelDb: LorneRelDb = LorneRelDb.getDatabase(context)
    val localDataSource: LorneRelLocalDataSource = LorneRelLocalDataSourceImpl(
        context = context,
        eventDao = lorneRelDb.eventDao(),
        fillRateEventDao = lorneRelDb.fillRateEventDao()
    )
    val localTrackingDataSource: LorneRelSdkTrackingLocalDataSource by lazy {
        LorneRelSdkTrackingLocalDataSourceImpl(
            context = context, dao = lorneRelDb.eventDao()
        )
    }

}
