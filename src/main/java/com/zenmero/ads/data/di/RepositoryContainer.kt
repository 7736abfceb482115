/*
 * Builds the three repositories from a context and a debug flag, each wired to a local or network
 * data source. The containers are used only to get those data sources and are not kept.
 */
package com.zenmero.ads.data.di

import android.content.Context
import com.zenmero.ads.data.datasource.interfaces.LorneRelLocalDataSource
import com.zenmero.ads.data.datasource.interfaces.LorneRelRemoteDataSource
import com.zenmero.ads.data.local.di.LocalContainer
import com.zenmero.ads.data.remote.di.NetworkContainer
import com.zenmero.ads.data.repositories.LorneRelBannersRepositoryImpl
import com.zenmero.ads.data.repositories.LorneRelRepositoryImpl
import com.zenmero.ads.data.repositories.LorneRelTrackingRepositoryImpl
import com.zenmero.ads.domain.interfaces.LorneRelBannersRepository
import com.zenmero.ads.domain.interfaces.LorneRelRepository
import com.zenmero.ads.domain.interfaces.LorneRelTrackingRepository

internal class RepositoryContainer(context: Context, isDebug: Boolean) {
    val repository: LorneRelRepository
    val bannersRepository: LorneRelBannersRepository
    val trackingRepository: LorneRelTrackingRepository

    init {
        val localDataSource: LorneRelLocalDataSource = LocalContainer(context).localDataSource
        val remoteDataSource: LorneRelRemoteDataSource = NetworkContainer(context, isDebug).remoteDataSource

        repository = LorneRelRepositoryImpl(remoteDataSource, localDataSource)
        // A second NetworkContainer is built here instead of reusing the one read above.
        bannersRepository = LorneRelBannersRepositoryImpl(
            NetworkContainer(context, isDebug).remoteBannersDataSource
        )
        // This is also a new LocalContainer, but it reaches the same database, because getDatabase
        // returns the process-wide instance.
        trackingRepository = LorneRelTrackingRepositoryImpl(
            LocalContainer(context).localTrackingDataSource
        )
    }
}
