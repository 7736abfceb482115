/*
 * Accepts any receiver data except the ReceiverData.Error case, and returns false only for that
 * case.
 */
package br.com.talbetra.feature_pickup_store.usecase

import br.com.talbetra.feature_pickup_store.model.ReceiverData

class ValidateStoreReceiverUseCaseImpl : ValidateStoreReceiverUseCase {
    override fun execute(receiverData: ReceiverData) = receiverData !is ReceiverData.Error
}
