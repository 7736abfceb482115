/*
 * Forwards a checkout to the repository with no validation or transformation of its own.
 */
package com.zenmero.ads.domain.usecases

import com.zenmero.ads.domain.interfaces.LorneRelRepository
import com.zenmero.ads.domain.model.external.LorneRelOrderDetail
import com.zenmero.ads.domain.usecases.interfaces.CheckoutUseCase

internal class CheckoutUseCaseImpl(
    private val repository: LorneRelRepository
) : CheckoutUseCase {

    override suspend fun invoke(
        storeId: String,
        detail: LorneRelOrderDetail,
        userId: String,
        sessionId: String,
        currentModel: String
    ) {
        // Arguments pass through in the order they arrive, and any exception thrown by the
        // repository reaches the caller unchanged.
        repository.checkout(storeId, detail, userId, sessionId, currentModel)
    }

}
