/*
 * Declares a yes-or-no check on receiver data for a pickup.
 */
package br.com.talbetra.feature_pickup_store.usecase

import br.com.talbetra.feature_pickup_store.model.ReceiverData

interface ValidateStoreReceiverUseCase {
    fun execute(receiverData: ReceiverData): Boolean
}
