package com.zenmero.ads.domain.usecases.interfaces;

import com.zenmero.ads.domain.model.external.LorneRelOrderDetail;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

/**
 * This yields Unit, whereas the checkout method of the repository yields Response<Unit>, and all
 * five identifiers must be non-null.
 */
public interface CheckoutUseCase {
    Object invoke(
            @NotNull String productSku,
            @NotNull LorneRelOrderDetail orderDetail,
            @NotNull String idSku,
            @NotNull String idSeller,
            @NotNull String userId,
            @NotNull Continuation<? super Unit> continuation);
}
