package com.zenmero.ads.domain.interfaces;

import com.zenmero.ads.data.datasource.interfaces.LorneRelSdkTrackingLocalDataSource;
import com.zenmero.ads.domain.model.external.LorneRelClickEvent;
import com.zenmero.ads.domain.model.external.LorneRelEventList;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

/**
 * Each store method yields a Boolean, while the use cases wrapping this repository yield Unit.
 */
public interface LorneRelTrackingRepository {

    Object storeClick(@NotNull LorneRelClickEvent clickEvent, @NotNull Continuation<? super Boolean> continuation);

    Object storeImpressions(@NotNull LorneRelEventList impressions, @NotNull Continuation<? super Boolean> continuation);

    Object storeViews(@NotNull LorneRelEventList views, @NotNull Continuation<? super Boolean> continuation);

    /**
     * This exposes the local tracking data source directly to callers.
     */
    @NotNull
    LorneRelSdkTrackingLocalDataSource getLocalTrackingDataSource();
}
