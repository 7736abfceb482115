package com.zenmero.ads.data.remote.services;

import com.zenmero.ads.data.remote.model.requests.CheckoutRequest;
import com.zenmero.ads.data.remote.model.requests.ClickEventListRequest;
import com.zenmero.ads.data.remote.model.requests.EventListRequest;
import com.zenmero.ads.data.remote.model.requests.FillRateListRequest;
import com.zenmero.ads.data.remote.model.requests.LoginRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The paths have no leading slash, so Retrofit resolves them under the path of the base URL. A
 * Response<Unit> return means HTTP error codes do not throw, and callers have to check
 * isSuccessful().
 */
public interface LorneRelService {
    @POST("api/v1/login")
    Object login(
            @Body @NotNull LoginRequest body,
            @NotNull Continuation<? super Response<Unit>> continuation);

    @POST("api/v1/order")
    Object checkout(
            @Body @NotNull CheckoutRequest body,
            @NotNull Continuation<? super Response<Unit>> continuation);

    @POST("api/v1/metric/click/bulk")
    Object sendClickEvents(
            @Body @NotNull ClickEventListRequest body,
            @NotNull Continuation<? super Response<Unit>> continuation);

    /**
     * Impressions and views share EventListRequest, and only clicks use ClickEventListRequest.
     */
    @POST("api/v1/metric/impression/bulk")
    Object sendImpressionEvents(
            @Body @NotNull EventListRequest body,
            @NotNull Continuation<? super Response<Unit>> continuation);

    @POST("api/v1/metric/view/bulk")
    Object sendViewEvents(
            @Body @NotNull EventListRequest body,
            @NotNull Continuation<? super Response<Unit>> continuation);

    @POST("api/v1/fillrate/bulk")
    Object sendFillRate(
            @Body @NotNull FillRateListRequest body,
            @NotNull Continuation<? super Response<Unit>> continuation);
}
