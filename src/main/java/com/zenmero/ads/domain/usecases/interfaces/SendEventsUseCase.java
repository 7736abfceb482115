package com.zenmero.ads.domain.usecases.interfaces;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

/**
 * This takes no arguments and yields a Boolean through the continuation.
 */
public interface SendEventsUseCase {
    Object invoke(@NotNull Continuation<? super Boolean> continuation);
}
