package com.zenmero.ads.domain.usecases.interfaces;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

/**
 * This yields Unit, not the Response that the login method of the repository returns.
 */
public interface LoginUseCase {
    Object invoke(
            @NotNull String email,
            @NotNull String password,
            @NotNull Continuation<? super Unit> continuation);
}
