/*
 * Declares the Retrofit call that fetches sponsored banners for a page and placement, requesting a
 * given number of slots.
 */
package com.zenmero.ads.data.remote.services

import com.zenmero.ads.data.remote.model.responses.LorneRelBannerResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface LorneRelBannersService {
    /**
     * zipCode defaults to null, and Retrofit leaves a null query parameter out of the URL.
     */
    @GET("api/v1/ads/banner")
    suspend fun loadSponsoredBanners(
        @Query("page") page: String,
        @Query("placement") placement: String,
        @Query("slots") numAds: Int,
        @Query("zipCode") zipCode: String? = null
    ): Response<List<LorneRelBannerResponse>>
}
