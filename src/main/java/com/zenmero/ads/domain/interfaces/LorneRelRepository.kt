/*
 * Declares the repository behind the use cases. Its remote side covers login, checkout, sending
 * events by type, sending fill rate and fetching sponsored products. Its local side covers saving
 * carousel and search events, fill-rate records and the initial tokens, and reading the initial
 * config back.
 */
package com.zenmero.ads.domain.interfaces

import com.zenmero.ads.data.local.model.InitialConfig
import com.zenmero.ads.domain.model.external.LorneRelCarouselProduct
import com.zenmero.ads.domain.model.external.LorneRelDetail
import com.zenmero.ads.domain.model.external.LorneRelOrderDetail
import com.zenmero.ads.domain.model.external.LorneRelPageType
import com.zenmero.ads.domain.model.external.LorneRelProduct
import com.zenmero.ads.domain.model.external.LorneRelProductDetail
import com.zenmero.ads.domain.model.internal.Event
import com.zenmero.ads.domain.model.internal.SponsoredProductList
import com.zenmero.ads.domain.model.internal.User
import com.zenmero.ads.domain.model.internal.enum_.EventType

import retrofit2.Response

/**
 * Every method suspends. Login and
 * checkout hand back the raw Retrofit Response, while LoginUseCase and CheckoutUseCase yield Unit.
 */
interface LorneRelRepository {

    // Remote Requests
    suspend fun login(email: String, password: String): Response<Unit>

    /**
     * Takes both productSku and idSku together with seller and user ids; CheckoutUseCase.invoke
     * has the same parameters but returns Unit.
     */
    suspend fun checkout(
        productSku: String,
        orderDetail: LorneRelOrderDetail,
        idSku: String,
        idSeller: String,
        userId: String
    ): Response<Unit>

    /**
     * Returns Unit, so callers get no count or success flag; the only input is the event type.
     */
    suspend fun sendEventsByType(eventType: EventType)

    /**
     * Takes no arguments, so what it sends depends only on state the implementation already holds.
     */
    suspend fun sendFillRate()

    /**
     * Field-by-field lookup whose parameters match LorneRelMobileApiService's GET ads/tags, except
     * that zipCode is absent and a User replaces userId.
     */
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

    /**
     * Request-object form; it takes the domain SponsoredProductList, not the
     * SponsoredProductListRequest that LorneRelMobileApiService sends.
     */
    suspend fun getSponsoredProductList(
        sponsoredProductList: SponsoredProductList
    ): List<LorneRelCarouselProduct>

    // Local Operations
    suspend fun saveCarouselEventWithModel(
        model: LorneRelDetail,
        carouselEventType: EventType,
        user: User,
        pageType: LorneRelPageType
    ): Event

    /**
     * Same as saveCarouselEventWithModel but starting from a LorneRelCarouselProduct; both return
     * the saved Event.
     */
    suspend fun saveCarouselEventWithProduct(
        product: LorneRelCarouselProduct,
        carouselEventType: EventType,
        user: User,
        pageType: LorneRelPageType
    ): Event

    /**
     * Unlike the carousel saves, search events take no LorneRelPageType.
     */
    suspend fun saveSearchEvent(
        model: LorneRelDetail,
        carouselEventType: EventType,
        user: User
    ): Event

    /**
     * token is required, while userToken and v1Token may be null; getInitialConfig is the matching
     * read.
     */
    suspend fun saveInitialConfig(token: String, userToken: String?, v1Token: String?)

    /**
     * Needs requestProductSku, which the product-based saveFillRateCarouselWithProducts does
     * without.
     */
    suspend fun saveFillRateCarouselWithModels(
        listOfModels: List<LorneRelProduct>,
        userProductSelected: LorneRelProductDetail?,
        requestProductSku: String,
        requestSellerId: String?,
        pageType: LorneRelPageType,
        slots: Int,
        sponsoredProductsQuantity: Int,
        v1Token: String?
    )

    /**
     * Takes the query parameter in place of a page type and has no selected product.
     */
    suspend fun saveFillRateSearch(
        listOfModels: List<LorneRelProduct>,
        requestQueryParam: String,
        requestSku: String,
        sellerId: String?,
        slots: Int,
        sponsoredProductsQuantity: Int,
        v1Token: String?
    )

    suspend fun saveFillRateCarouselWithProducts(
        listOfProducts: List<LorneRelCarouselProduct>,
        userProductSelected: LorneRelProductDetail?,
        sellerId: String?,
        pageType: LorneRelPageType,
        slots: Int,
        sponsoredProductsQuantity: Int,
        v1Token: String?
    )

    suspend fun getInitialConfig(): InitialConfig
}
