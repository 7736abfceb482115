/*
 * Fetches sponsored carousel products through the repository. One overload takes a prepared
 * SponsoredProductList and the other takes each request field separately. Neither overload
 * filters, reorders or caches the returned list.
 */
package com.zenmero.ads.domain.usecases

import com.zenmero.ads.domain.interfaces.LorneRelRepository
import com.zenmero.ads.domain.model.external.LorneRelCarouselProduct
import com.zenmero.ads.domain.model.internal.SponsoredProductList
import com.zenmero.ads.domain.model.internal.User
import com.zenmero.ads.domain.usecases.interfaces.GetSponsoredProductListUseCase

internal class GetSponsoredProductListUseCaseImpl(
    private val repository: LorneRelRepository
) : GetSponsoredProductListUseCase {

    override suspend fun getSponsoredProductList(list: SponsoredProductList): List<LorneRelCarouselProduct> =
        repository.getSponsoredProductList(list)

    /**
     * The nullable category and maxPriceMoreLess are forwarded as null with no defaults. The limit
     * is passed on unchecked, so zero or negative values reach the repository.
     */
    override suspend fun getSponsoredProductList(
        storeId: String, userId: String, sessionId: String, model: String,
        placement: String, limit: Int, category: String?, maxPriceMoreLess: String?, user: User,
    ): List<LorneRelCarouselProduct> = repository.getSponsoredProductList(
        storeId, userId, sessionId, model, placement, limit, category, maxPriceMoreLess, user
    )
}
