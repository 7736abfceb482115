package com.zenmero.ads.domain.usecases.interfaces;

import com.zenmero.ads.domain.model.external.LorneRelCarouselProduct;
import com.zenmero.ads.domain.model.external.LorneRelDetail;
import com.zenmero.ads.domain.model.external.LorneRelPageType;
import com.zenmero.ads.domain.model.internal.Event;
import com.zenmero.ads.domain.model.internal.User;
import com.zenmero.ads.domain.model.internal.enum_.EventType;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

/**
 * Every save yields the resulting Event through its continuation. The two carousel variants start
 * either from a LorneRelDetail or from a LorneRelCarouselProduct.
 */
public interface SaveSponsoredProductEventUseCase {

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

    /**
     * Search events take no page type, unlike the two carousel saves.
     */
    Object saveSearchProductEvent(
            @NotNull LorneRelDetail model,
            @NotNull EventType carouselEventType,
            @NotNull User user,
            @NotNull Continuation<? super Event> continuation);

}
