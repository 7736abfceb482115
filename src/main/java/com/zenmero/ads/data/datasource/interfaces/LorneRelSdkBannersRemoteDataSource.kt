/*
 * Declares the banner loading contract: quantity banners for a page and placement, optionally for
 * a user, with its LorneRelBannersService exposed as api.
 */
package com.zenmero.ads.data.datasource.interfaces

import com.zenmero.ads.data.remote.services.LorneRelBannersService
import com.zenmero.ads.domain.model.external.LorneRelBannerModel

interface LorneRelSdkBannersRemoteDataSource {
    val api: LorneRelBannersService

    suspend fun loadSponsoredBanners(
        page: String,
        placement: String,
        quantity: Int,
        userId: String?
    ): List<LorneRelBannerModel>
}
