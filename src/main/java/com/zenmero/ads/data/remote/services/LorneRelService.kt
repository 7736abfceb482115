/*
 * Declares the Retrofit POST endpoints under api/v1 for login, order checkout and the bulk upload
 * of click, impression, view and fill-rate records. Each sends one request object as the body and
 * returns a Response<Unit>.
 */
package com.zenmero.ads.data.remote.services

import com.zenmero.ads.data.remote.model.requests.CheckoutRequest
import com.zenmero.ads.data.remote.model.requests.ClickEventListRequest
import com.zenmero.ads.data.remote.model.requests.EventListRequest
import com.zenmero.ads.data.remote.model.requests.FillRateListRequest
import com.zenmero.ads.data.remote.model.requests.LoginRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface LorneRelService {
    @POST("api/v1/login")
    suspend fun login(@Body body: LoginRequest): Response<Unit>

    @POST("api/v1/order")
    suspend fun checkout(@Body body: CheckoutRequest): Response<Unit>

    /**
     * Clicks use ClickEventListRequest, while impressions and views share EventListRequest.
     */
    @POST("api/v1/metric/click/bulk")
    suspend fun sendClickEvents(@Body body: ClickEventListRequest): Response<Unit>

    @POST("api/v1/metric/impression/bulk")
    suspend fun sendImpressionEvents(@Body body: EventListRequest): Response<Unit>

    @POST("api/v1/metric/view/bulk")
    suspend fun sendViewEvents(@Body body: EventListRequest): Response<Unit>

    @POST("api/v1/fillrate/bulk")
    suspend fun sendFillRate(@Body body: FillRateListRequest): Response<Unit>
}
