/*
 * Rejects only the store id -1, so any other id, including 0, counts as a valid store.
 */
package br.com.talbetra.feature_pickup_store.usecase

import br.com.talbetra.feature_pickup_store.model.StoreDomain

class ValidateSelectedStoreUseCaseImpl : ValidateSelectedStoreUseCase {
    override fun execute(storeDomain: StoreDomain): Boolean {

        return storeDomain.id != INVALID_STORE_ID
    }
}

private const val INVALID_STORE_ID = -1
