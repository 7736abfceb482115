/*
 * Wires the LorneRelRetrofit services into the remote data sources that callers read.
 */
package com.zenmero.ads.data.remote.di

import android.content.Context
import com.zenmero.ads.data.datasource.LorneRelRemoteDataSourceImpl
import com.zenmero.ads.data.datasource.LorneRelSdkBannersRemoteDataSourceImpl
import com.zenmero.ads.data.datasource.interfaces.LorneRelRemoteDataSource
import com.zenmero.ads.data.datasource.interfaces.LorneRelSdkBannersRemoteDataSource
import com.zenmero.ads.data.remote.LorneRelRetrofit

class NetworkContainer internal constructor(
    context: Context,
    isDebug: Boolean,
) {

    /**
     * One LorneRelRetrofit is shared by every data source here.
     */
    private val lorneRelRetrofit = LorneRelRetrofit(context, isDebug)

    /**
     * Built during construction, so creating the container already builds the collector and mobile
     * clients.
     */
    val remoteDataSource: LorneRelRemoteDataSource = LorneRelRemoteDataSourceImpl(
        lorneRelRetrofit.getService(),
        lorneRelRetrofit.getMobileService(),
    )

    /**
     * Built only on first access, and then once; a container that never reads this never creates
     * the banners client.
     */
    val remoteBannersDataSource: LorneRelSdkBannersRemoteDataSource by lazy {
        LorneRelSdkBannersRemoteDataSourceImpl(lorneRelRetrofit.getBannersService())
    }
}
