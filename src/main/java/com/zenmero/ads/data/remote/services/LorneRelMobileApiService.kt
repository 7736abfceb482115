/*
 * Declares the Retrofit endpoints that fetch sponsored products. A GET on ads/tags sends every
 * field as a query parameter, and a POST on ads/best sends one SponsoredProductListRequest as the
 * body.
 */
package com.zenmero.ads.data.remote.services

import com.zenmero.ads.data.remote.model.requests.SponsoredProductListRequest
import com.zenmero.ads.data.remote.model.responses.LorneRelCarouselProductResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface LorneRelMobileApiService {

    @GET("ads/tags")
    suspend fun getSponsoredProductList(
        @Query("sku") sku: String,
        @Query("name") name: String,
        @Query("category") category: String,
        @Query("subCategory") subCategory: String,
        @Query("brand") brand: String,
        @Query("slots") slots: Int,
        @Query("seller") seller: String?,
        @Query("userId") userId: String,
        @Query("gender") gender: String?,
        @Query("zipCode") zipCode: Int?
    ): Response<List<LorneRelCarouselProductResponse>>

    @POST("ads/best")
    suspend fun getSponsoredProductList(
        @Body body: SponsoredProductListRequest
    ): Response<List<LorneRelCarouselProductResponse>>

}
