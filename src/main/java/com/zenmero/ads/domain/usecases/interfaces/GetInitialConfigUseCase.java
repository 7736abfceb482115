package com.zenmero.ads.domain.usecases.interfaces;

import com.zenmero.ads.data.local.model.InitialConfig;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

/**
 * This takes no input, and the InitialConfig comes back through the continuation.
 */
public interface GetInitialConfigUseCase {
    Object invoke(@NotNull Continuation<? super InitialConfig> continuation);
}
