package com.zenmero.ads.domain.usecases.interfaces;

import com.zenmero.ads.domain.model.external.LorneRelCarouselProduct;
import com.zenmero.ads.domain.model.external.LorneRelPageType;
import com.zenmero.ads.domain.model.external.LorneRelProduct;
import com.zenmero.ads.domain.model.external.LorneRelProductDetail;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface SaveFillRateUseCase {

    /**
     * List<LorneRelCarouselProduct> is invariant, so a list declared with a subtype will not
     * compile here. saveCarouselFillRate2 accepts such a list but also needs requestSku.
     */
    Object saveCarouselFillRate(
            @NotNull List<LorneRelCarouselProduct> listOfModels,
            LorneRelProductDetail userProductSelected,
            String requestSellerId,
            @NotNull LorneRelPageType pageType,
            int slots,
            int sponsoredProductsQuantity,
            String v1Token,
            @NotNull Continuation<? super Unit> continuation);

    /**
     * This wildcard variant also requires requestSku, and it matches
     * saveFillRateCarouselWithModels in the repository.
     */
    Object saveCarouselFillRate2(
            @NotNull List<? extends LorneRelProduct> listOfModels,
            LorneRelProductDetail userProductSelected,
            @NotNull String requestSku,
            String requestSellerId,
            @NotNull LorneRelPageType pageType,
            int slots,
            int sponsoredProductsQuantity,
            String v1Token,
            @NotNull Continuation<? super Unit> continuation);

    /**
     * This takes no page type and no selected product. The query and SKU are required, and the
     * seller may be null.
     */
    Object saveSearchFillRate(
            @NotNull List<? extends LorneRelProduct> listOfModels,
            @NotNull String requestQueryParam,
            @NotNull String requestSku,
            String sellerId,
            int slots,
            int sponsoredProductsQuantity,
            String v1Token,
            @NotNull Continuation<? super Unit> continuation);
}
