/*
 * Forwards ad requests and tracking events to two Retrofit services without looking at the
 * replies. Sponsored product lookups go to the mobile API service, while checkout, login, event
 * batches and fill-rate reports go to the other service. Every method returns the raw Retrofit
 * Response, so the caller checks the status and parses the body.
 */
package com.zenmero.ads.data.datasource

import com.zenmero.ads.data.datasource.interfaces.LorneRelRemoteDataSource
import com.zenmero.ads.data.remote.model.requests.CheckoutRequest
import com.zenmero.ads.data.remote.model.requests.ClickEventListRequest
import com.zenmero.ads.data.remote.model.requests.ClickEventRequest
import com.zenmero.ads.data.remote.model.requests.EventListRequest
import com.zenmero.ads.data.remote.model.requests.EventRequest
import com.zenmero.ads.data.remote.model.requests.FillRateListRequest
import com.zenmero.ads.data.remote.model.requests.LoginRequest
import com.zenmero.ads.data.remote.model.requests.SponsoredProductListRequest
import com.zenmero.ads.data.remote.model.responses.LorneRelCarouselProductResponse
import com.zenmero.ads.data.remote.services.LorneRelMobileApiService
import com.zenmero.ads.data.remote.services.LorneRelService
import retrofit2.Response

/**
 * Holds no state of its own, so each call is a single independent request on the service it is
 * routed to.
 */
internal class LorneRelRemoteDataSourceImpl(
    private val lorneRelService: LorneRelService,
    private val lorneRelMobileApiService: LorneRelMobileApiService
) : LorneRelRemoteDataSource {
    override suspend fun getSponsoredProductList(request: SponsoredProductListRequest): Response<List<LorneRelCarouselProductResponse>> =
        lorneRelMobileApiService.getSponsoredProductList(request)

    override suspend fun checkout(request: CheckoutRequest): Response<Unit> =
        lorneRelService.checkout(request)

    override suspend fun login(request: LoginRequest): Response<Unit> =
        lorneRelService.login(request)

    /**
     * The service takes category before sort and filter, which differs from this method's
     * parameter order. A change to either signature must keep the positional arguments matched by
     * meaning. Filter, category and page may be null.
     */
    override suspend fun getSponsoredProductList(
        clientId: String,
        placementId: String,
        userId: String,
        deviceId: String,
        sessionId: String,
        limit: Int,
        sort: String,
        filter: String?,
        category: String?,
        page: Int?
    ): Response<List<LorneRelCarouselProductResponse>> =
        lorneRelMobileApiService.getSponsoredProductList(clientId, placementId, userId, deviceId, sessionId, limit, category, sort, filter, page)

    /**
     * View and impression lists share the EventListRequest wrapper and differ only in endpoint,
     * while clicks get their own ClickEventListRequest wrapper.
     */
    override suspend fun sendViewEvents(events: List<EventRequest>): Response<Unit> =
        lorneRelService.sendViewEvents(EventListRequest(events))

    override suspend fun sendClickEvents(events: List<ClickEventRequest>): Response<Unit> =
        lorneRelService.sendClickEvents(ClickEventListRequest(events))

    override suspend fun sendImpressionEvents(events: List<EventRequest>): Response<Unit> =
        lorneRelService.sendImpressionEvents(EventListRequest(events))

    /**
     * Fill-rate data already arrives as a list request, so it is passed through unchanged.
     */
    override suspend fun sendFillRate(request: FillRateListRequest): Response<Unit> =
        lorneRelService.sendFillRate(request)
}
