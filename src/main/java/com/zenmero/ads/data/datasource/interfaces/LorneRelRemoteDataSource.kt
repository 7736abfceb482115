/*
 * Declares the suspending network calls of the ads code: login, checkout, uploads of click,
 * impression, view and fill-rate data, and the sponsored-product lookup. Each call returns the
 * Retrofit Response, so callers check the status and body themselves. Most calls carry no body
 * back (Response<Unit>).
 */
package com.zenmero.ads.data.datasource.interfaces

import com.zenmero.ads.data.remote.model.requests.CheckoutRequest
import com.zenmero.ads.data.remote.model.requests.ClickEventRequest
import com.zenmero.ads.data.remote.model.requests.EventRequest
import com.zenmero.ads.data.remote.model.requests.FillRateListRequest
import com.zenmero.ads.data.remote.model.requests.LoginRequest
import com.zenmero.ads.data.remote.model.requests.SponsoredProductListRequest
import com.zenmero.ads.data.remote.model.responses.LorneRelCarouselProductResponse

import retrofit2.Response

interface LorneRelRemoteDataSource {
    suspend fun checkout(checkoutRequest: CheckoutRequest): Response<Unit>

    suspend fun getSponsoredProductList(
        sponsoredProductListRequest: SponsoredProductListRequest
    ): Response<List<LorneRelCarouselProductResponse>>

    /**
     * Builds the same lookup from separate fields instead of a request object; sku, searchTerm and
     * categoryId are the only nullable ones.
     */
    suspend fun getSponsoredProductList(
        publisherId: String,
        channel: String,
        page: String,
        placement: String,
        userId: String,
        adsRequestedCount: Int,
        trackId: String,
        sku: String?,
        searchTerm: String?,
        categoryId: Int?
    ): Response<List<LorneRelCarouselProductResponse>>

    suspend fun login(loginRequest: LoginRequest): Response<Unit>

    /**
     * Takes a plain list here, while LorneRelService.sendClickEvents takes a ClickEventListRequest
     * wrapper.
     */
    suspend fun sendClickEvents(clickEvents: List<ClickEventRequest>): Response<Unit>

    suspend fun sendFillRate(fillRateListRequest: FillRateListRequest): Response<Unit>

    suspend fun sendImpressionEvents(impressionEvents: List<EventRequest>): Response<Unit>

    suspend fun sendViewEvents(viewEvents: List<EventRequest>): Response<Unit>
}
