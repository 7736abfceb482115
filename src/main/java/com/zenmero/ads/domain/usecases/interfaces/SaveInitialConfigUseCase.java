package com.zenmero.ads.domain.usecases.interfaces;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

/**
 * Only token is required here, and userToken and v1Token accept null.
 */
public interface SaveInitialConfigUseCase {
    Object invoke(
            @NotNull String token,
            String userToken,
            String v1Token,
            @NotNull Continuation<? super Unit> continuation);
}
