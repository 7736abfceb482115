/*
 * Declares a yes-or-no check on whether a store is a usable choice.
 */
package br.com.talbetra.feature_pickup_store.usecase

import br.com.talbetra.feature_pickup_store.model.StoreDomain

interface ValidateSelectedStoreUseCase {
    fun execute(store: StoreDomain): Boolean
}
