/*
 * Declares a callable suspend use case that returns banner models for an app, site, placement and
 * keyword, with a requested item count and an optional category.
 */
package com.zenmero.ads.domain.usecases.interfaces

import com.zenmero.ads.domain.interfaces.LorneRelBannersRepository
import com.zenmero.ads.domain.model.external.LorneRelBannerModel

interface LoadSponsoredBannersUseCase {
    val repository: LorneRelBannersRepository

    suspend operator fun invoke(
        appId: String,
        siteId: String,
        placementId: String,
        keyword: String,
        bi: String,
        quantityItems: Int,
        category: String? = null,
    ): List<LorneRelBannerModel>
}
