/*
 * Supplies sponsored banners by handing each request straight to a remote data source. The
 * repository keeps no state and adds no caching, so whatever list or exception the data source
 * produces reaches the caller unchanged.
 */
package com.zenmero.ads.data.repositories

import com.zenmero.ads.data.datasource.interfaces.LorneRelSdkBannersRemoteDataSource
import com.zenmero.ads.domain.interfaces.LorneRelBannersRepository
import com.zenmero.ads.domain.model.external.LorneRelBannerModel

class LorneRelBannersRepositoryImpl(
    override val remoteBannersDataSource: LorneRelSdkBannersRemoteDataSource
) : LorneRelBannersRepository {
    // Only the page, placement, quantity and category are passed on to the data source
    override suspend fun loadSponsoredBanners(
        userId: String,
        sessionId: String,
        channel: String,
        pageUrl: String,
        placement: String,
        quantity: Int,
        categoryId: String?
    ): List<LorneRelBannerModel> {
        // userId, sessionId and channel are taken to satisfy the interface but are dropped here,
        // so changing them cannot alter which banners come back.
        return remoteBannersDataSource.loadSponsoredBanners(
            pageUrl, placement, quantity, categoryId
        )
    }

}
