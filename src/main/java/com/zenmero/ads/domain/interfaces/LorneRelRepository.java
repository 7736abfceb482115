package com.zenmero.ads.domain.interfaces;

import com.zenmero.ads.data.local.model.InitialConfig;
import com.zenmero.ads.domain.model.external.LorneRelCarouselProduct;
import com.zenmero.ads.domain.model.external.LorneRelDetail;
import com.zenmero.ads.domain.model.external.LorneRelOrderDetail;
import com.zenmero.ads.domain.model.external.LorneRelPageType;
import com.zenmero.ads.domain.model.external.LorneRelProduct;
import com.zenmero.ads.domain.model.external.LorneRelProductDetail;
import com.zenmero.ads.domain.model.internal.Event;
import com.zenmero.ads.domain.model.internal.SponsoredProductList;
import com.zenmero.ads.domain.model.internal.User;
import com.zenmero.ads.domain.model.internal.enum_.EventType;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

/**
 * Each Object method has the Kotlin suspend shape, so its result arrives through the trailing
 * Continuation. The return value is either that result or the suspension marker. Login and
 * checkout hand back the raw Retrofit Response, while LoginUseCase and CheckoutUseCase yield Unit.
 */
public interface LorneRelRepository {

    // Remote Requests
    Object login(
            @NotNull String email,
            @NotNull String password,
            @NotNull Continuation<? super Response<Unit>> continuation);

    Object checkout(
            @NotNull String productSku,
            @NotNull LorneRelOrderDetail orderDetail,
            @NotNull String idSku,
            @NotNull String idSeller,
            @NotNull String userId,
            @NotNull Continuation<? super Response<Unit>> continuation);

    /**
     * Each call covers a single EventType, so sending clicks, impressions and views takes three
     * calls.
     */
    Object sendEventsByType(@NotNull EventType eventType, @NotNull Continuation<? super Unit> continuation);

    Object sendFillRate(@NotNull Continuation<? super Unit> continuation);

    /**
     * Only seller and gender may be null here, and the User is required, unlike in the banners
     * repository.
     */
    Object getSponsoredProductList(
            @NotNull String sku,
            @NotNull String name,
            @NotNull String category,
            @NotNull String subCategory,
            @NotNull String brand,
            int slots,
            String seller,
            String gender,
            @NotNull User user,
            @NotNull Continuation<? super List<LorneRelCarouselProduct>> continuation);

    /**
     * This overload takes the same criteria bundled in one SponsoredProductList.
     */
    Object getSponsoredProductList(@NotNull SponsoredProductList sponsoredProductList,
            @NotNull Continuation<? super List<LorneRelCarouselProduct>> continuation);

    // Local Operations
    Object saveCarouselEventWithModel(
            @NotNull LorneRelDetail model,
            @NotNull EventType carouselEventType,
            @NotNull User user,
            @NotNull LorneRelPageType pageType,
            @NotNull Continuation<? super Event> continuation);

    Object saveCarouselEventWithProduct(
            @NotNull LorneRelCarouselProduct product,
            @NotNull EventType carouselEventType,
            @NotNull User user,
            @NotNull LorneRelPageType pageType,
            @NotNull Continuation<? super Event> continuation);

    Object saveSearchEvent(
            @NotNull LorneRelDetail model,
            @NotNull EventType carouselEventType,
            @NotNull User user,
            @NotNull Continuation<? super Event> continuation);

    /**
     * Only token is required, and userToken and v1Token may be null.
     */
    Object saveInitialConfig(@NotNull String token, String userToken, String v1Token,
            @NotNull Continuation<? super Unit> continuation);

    /**
     * The wildcard list can be read, but nothing except null can be added to it. Both
     * userProductSelected and requestSellerId may be null.
     */
    Object saveFillRateCarouselWithModels(
            @NotNull List<? extends LorneRelProduct> listOfModels,
            LorneRelProductDetail userProductSelected,
            @NotNull String requestProductSku,
            String requestSellerId,
            @NotNull LorneRelPageType pageType,
            int slots,
            int sponsoredProductsQuantity,
            String v1Token,
            @NotNull Continuation<? super Unit> continuation);

    /**
     * Search fill rate takes no page type and no selected product, while both the query string and
     * the SKU are required.
     */
    Object saveFillRateSearch(
            @NotNull List<? extends LorneRelProduct> listOfModels,
            @NotNull String requestQueryParam,
            @NotNull String requestSku,
            String sellerId,
            int slots,
            int sponsoredProductsQuantity,
            String v1Token,
            @NotNull Continuation<? super Unit> continuation);

    /**
     * This variant takes the concrete carousel product list and no request SKU, unlike
     * saveFillRateCarouselWithModels.
     */
    Object saveFillRateCarouselWithProducts(
            @NotNull List<LorneRelCarouselProduct> listOfProducts,
            LorneRelProductDetail userProductSelected,
            String sellerId,
            @NotNull LorneRelPageType pageType,
            int slots,
            int sponsoredProductsQuantity,
            String v1Token,
            @NotNull Continuation<? super Unit> continuation);

    Object getInitialConfig(@NotNull Continuation<? super InitialConfig> continuation);
}
