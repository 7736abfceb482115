package com.zenmero.ads.data.remote.services;

import com.zenmero.ads.data.remote.model.requests.SponsoredProductListRequest;
import com.zenmero.ads.data.remote.model.responses.LorneRelCarouselProductResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LorneRelMobileApiService {

    @GET("ads/tags")
    Object getSponsoredProductList(
            @Query("sku") @NotNull String sku,
            @Query("name") @NotNull String name,
            @Query("category") @NotNull String category,
            @Query("subCategory") @NotNull String subCategory,
            @Query("brand") @NotNull String brand,
            @Query("slots") int slots,
            @Query("seller") String seller,
            @Query("userId") @NotNull String userId,
            @Query("gender") String gender,
            @Query("zipCode") Integer zipCode,
            @NotNull Continuation<? super Response<List<LorneRelCarouselProductResponse>>> continuation);

    /**
     * This overload keeps the method name of the GET call above, but here every criterion travels
     * in the request body sent to ads/best.
     */
    @POST("ads/best")
    Object getSponsoredProductList(
            @Body @NotNull SponsoredProductListRequest body,
            @NotNull Continuation<? super Response<List<LorneRelCarouselProductResponse>>> continuation);

}
