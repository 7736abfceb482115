package com.zenmero.ads.data.datasource.interfaces;

import com.zenmero.ads.data.remote.model.requests.CheckoutRequest;
import com.zenmero.ads.data.remote.model.requests.ClickEventRequest;
import com.zenmero.ads.data.remote.model.requests.EventRequest;
import com.zenmero.ads.data.remote.model.requests.FillRateListRequest;
import com.zenmero.ads.data.remote.model.requests.LoginRequest;
import com.zenmero.ads.data.remote.model.requests.SponsoredProductListRequest;
import com.zenmero.ads.data.remote.model.responses.LorneRelCarouselProductResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

/**
 * Network calls to the ads back end, all suspending. Each returns the Retrofit Response, and a
 * non-2xx status does not throw, so callers must check the status themselves.
 */
public interface LorneRelRemoteDataSource {
    Object checkout(@NotNull CheckoutRequest checkoutRequest, @NotNull Continuation<? super Response<Unit>> continuation);

    Object getSponsoredProductList(@NotNull SponsoredProductListRequest sponsoredProductListRequest, @NotNull Continuation<? super Response<List<LorneRelCarouselProductResponse>>> continuation);

    /**
     * Overload taking the request fields one by one. Only sku, searchTerm and categoryId may be
     * null. adsRequestedCount is the number of ads asked for.
     */
    Object getSponsoredProductList(@NotNull String publisherId, @NotNull String channel, @NotNull String page, @NotNull String placement, @NotNull String userId, int adsRequestedCount, @NotNull String trackId, String sku, String searchTerm, Integer categoryId, @NotNull Continuation<? super Response<List<LorneRelCarouselProductResponse>>> continuation);

    Object login(@NotNull LoginRequest loginRequest, @NotNull Continuation<? super Response<Unit>> continuation);

    Object sendClickEvents(@NotNull List<ClickEventRequest> clickEvents, @NotNull Continuation<? super Response<Unit>> continuation);

    Object sendFillRate(@NotNull FillRateListRequest fillRateListRequest, @NotNull Continuation<? super Response<Unit>> continuation);

    Object sendImpressionEvents(@NotNull List<EventRequest> impressionEvents, @NotNull Continuation<? super Response<Unit>> continuation);

    Object sendViewEvents(@NotNull List<EventRequest> viewEvents, @NotNull Continuation<? super Response<Unit>> continuation);
}
