package com.zenmero.ads.domain.usecases.interfaces;

import com.zenmero.ads.domain.interfaces.LorneRelTrackingRepository;
import com.zenmero.ads.domain.model.external.LorneRelClickEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

/**
 * The repository reports a Boolean, but invoke yields Unit, so callers receive no stored flag.
 */
public interface StoreClickEventUseCase {
    @NotNull
    LorneRelTrackingRepository getRepository();

    Object invoke(@NotNull LorneRelClickEvent clickEvent, @NotNull Continuation<? super Unit> continuation);
}
