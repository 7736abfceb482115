package com.zenmero.ads.domain.interfaces

import com.zenmero.ads.data.datasource.interfaces.LorneRelSdkBannersRemoteDataSource
import com.zenmero.ads.domain.model.external.LorneRelBannerModel

/**
 * Unlike LorneRelRepository, loading banners needs no user or gender, and seller may be null.
 */
interface LorneRelBannersRepository {

    suspend fun loadSponsoredBanners(
        sku: String,
        name: String,
        category: String,
        subCategory: String,
        brand: String,
        slots: Int,
        seller: String?
    ): List<LorneRelBannerModel>

    /**
     * This gives callers direct access to the remote banners data source.
     */
    val remoteBannersDataSource: LorneRelSdkBannersRemoteDataSource
}
