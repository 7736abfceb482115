/*
 * Declares how fill-rate records are saved for carousels and for searches. Carousel records are
 * built from either carousel products or product models. Every variant takes slots, the count of
 * sponsored products and an optional v1Token.
 */
package com.zenmero.ads.domain.usecases.interfaces

import com.zenmero.ads.domain.model.external.LorneRelCarouselProduct
import com.zenmero.ads.domain.model.external.LorneRelPageType
import com.zenmero.ads.domain.model.external.LorneRelProduct
import com.zenmero.ads.domain.model.external.LorneRelProductDetail

interface SaveFillRateUseCase {

    /**
     * List<LorneRelCarouselProduct> is invariant, so a list declared with a subtype will not
     * compile here. saveCarouselFillRateWithModels accepts such a list but also needs requestSku.
     */
    suspend fun saveCarouselFillRate(
        listOfModels: List<LorneRelCarouselProduct>,
        userProductSelected: LorneRelProductDetail?,
        requestSellerId: String?,
        pageType: LorneRelPageType,
        slots: Int,
        sponsoredProductsQuantity: Int,
        v1Token: String?
    )

    /**
     * Adds requestSku to the fields of saveCarouselFillRate, matching
     * LorneRelRepository.saveFillRateCarouselWithModels, where the parameter is named
     * requestProductSku.
     */
    suspend fun saveCarouselFillRateWithModels(
        listOfModels: List<LorneRelProduct>,
        userProductSelected: LorneRelProductDetail?,
        requestSku: String,
        requestSellerId: String?,
        pageType: LorneRelPageType,
        slots: Int,
        sponsoredProductsQuantity: Int,
        v1Token: String?
    )

    /**
     * Takes the query parameter in place of a page type and has no selected product.
     */
    suspend fun saveSearchFillRate(
        listOfModels: List<LorneRelProduct>,
        requestQueryParam: String,
        requestSku: String,
        sellerId: String?,
        slots: Int,
        sponsoredProductsQuantity: Int,
        v1Token: String?
    )
}
