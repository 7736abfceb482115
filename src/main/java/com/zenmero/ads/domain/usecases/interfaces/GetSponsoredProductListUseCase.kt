/*
 * Declares the two sponsored-product lookups, with the same parameters and results as
 * LorneRelRepository's two getSponsoredProductList methods. One looks up by separate product
 * fields and a User, the other by a SponsoredProductList.
 */
package com.zenmero.ads.domain.usecases.interfaces

import com.zenmero.ads.domain.model.external.LorneRelCarouselProduct
import com.zenmero.ads.domain.model.internal.SponsoredProductList
import com.zenmero.ads.domain.model.internal.User

interface GetSponsoredProductListUseCase {

    suspend fun getSponsoredProductList(
        sku: String,
        name: String,
        category: String,
        subCategory: String,
        brand: String,
        slots: Int,
        seller: String?,
        gender: String?,
        user: User
    ): List<LorneRelCarouselProduct>

    suspend fun getSponsoredProductList(
        sponsoredProductList: SponsoredProductList
    ): List<LorneRelCarouselProduct>
}
