package com.zenmero.ads.data.datasource.interfaces;

import android.content.Context;

import com.zenmero.ads.data.local.dao.EventDao;
import com.zenmero.ads.domain.model.external.LorneRelClickEvent;
import com.zenmero.ads.domain.model.external.LorneRelEventList;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

/**
 * Stores click, impression and view events locally. It exposes the Context and EventDao it works
 * with. Each store call is suspending and reports the outcome as a Boolean.
 */
public interface LorneRelSdkTrackingLocalDataSource {
    @NotNull
    Context getContext();

    @NotNull
    EventDao getDao();

    Object storeClick(@NotNull LorneRelClickEvent lorneRelClickEvent, @NotNull Continuation<? super Boolean> continuation);

    Object storeImpressions(@NotNull LorneRelEventList lorneRelEventList, @NotNull Continuation<? super Boolean> continuation);

    Object storeViews(@NotNull LorneRelEventList lorneRelEventList, @NotNull Continuation<? super Boolean> continuation);
}
