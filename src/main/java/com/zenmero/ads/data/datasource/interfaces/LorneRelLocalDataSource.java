package com.zenmero.ads.data.datasource.interfaces;

import com.zenmero.ads.data.local.model.EventEntity;
import com.zenmero.ads.data.local.model.FillRateAdsEntity;
import com.zenmero.ads.data.local.model.FillRateEventEntity;
import com.zenmero.ads.domain.model.internal.enum_.EventType;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

/**
 * Local storage for tracking events, fill-rate records and single-value fields such as ids, store,
 * user agent and tracking values. Every method is a Kotlin suspending function. The result goes to
 * the continuation, and the returned Object is either that result or the coroutine suspension
 * marker.
 */
public interface LorneRelLocalDataSource {
    /**
     * Deletes events of the given type that match the given ad request ids and ad ids.
     */
    Object deleteEventByAdRequestIdAndType(@NotNull List<String> adRequestIds, @NotNull List<Integer> adIds, @NotNull String type, @NotNull Continuation<? super Unit> continuation);

    Object deleteFillRateEventById(@NotNull List<Long> ids, @NotNull Continuation<? super Unit> continuation);

    Object getAdRequestId(@NotNull Continuation<? super String> continuation);

    Object getAdResponseId(@NotNull Continuation<? super String> continuation);

    /**
     * Returns the events of one type split into blocks, one inner list per block.
     */
    Object getEventsBlockByType(@NotNull EventType eventType, @NotNull Continuation<? super List<? extends List<EventEntity>>> continuation);

    Object getFillRateAdList(long fillRateEventId, @NotNull Continuation<? super List<FillRateAdsEntity>> continuation);

    Object getFillRateBlock(@NotNull Continuation<? super List<FillRateEventEntity>> continuation);

    Object getGATracking(@NotNull Continuation<? super String> continuation);

    Object getMatchReason(@NotNull Continuation<? super String> continuation);

    Object getStoreId(@NotNull Continuation<? super String> continuation);

    Object getUserAgent(@NotNull Continuation<? super String> continuation);

    Object saveAdRequestId(@NotNull String adRequestId, @NotNull Continuation<? super Unit> continuation);

    Object saveAdResponseId(@NotNull String adResponseId, @NotNull Continuation<? super Unit> continuation);

    /**
     * Saves one fill-rate event together with its ads. The ads are tied to the event through
     * fillRateEventId.
     */
    Object saveFillRate(@NotNull FillRateEventEntity fillRateEventEntity, @NotNull List<FillRateAdsEntity> fillRateAds, @NotNull Continuation<? super Unit> continuation);

    Object saveGATracking(@NotNull String gaTracking, @NotNull Continuation<? super Unit> continuation);

    Object saveMatchReason(@NotNull String matchReason, @NotNull Continuation<? super Unit> continuation);

    Object saveSponsoredProductEvent(@NotNull EventEntity eventEntity, @NotNull Continuation<? super Unit> continuation);

    Object saveStoreId(@NotNull String storeId, @NotNull Continuation<? super Unit> continuation);

    Object saveUserAgent(@NotNull String userAgent, @NotNull Continuation<? super Unit> continuation);
}
