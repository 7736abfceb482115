package com.zenmero.ads.domain.usecases.interfaces;

import com.zenmero.ads.domain.interfaces.LorneRelTrackingRepository;
import com.zenmero.ads.domain.model.external.LorneRelEventList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

/**
 * This handles one LorneRelEventList per call and yields Unit, not the Boolean that the
 * repository returns.
 */
public interface StoreEventsUseCase {
    @NotNull
    LorneRelTrackingRepository getRepository();

    Object invoke(@NotNull LorneRelEventList eventList, @NotNull Continuation<? super Unit> continuation);
}
