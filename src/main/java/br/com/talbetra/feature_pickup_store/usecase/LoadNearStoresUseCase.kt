/*
 * Declares loading of stores for a postal code in a given sort order, delivered as an RxJava
 * Single.
 */
package br.com.talbetra.feature_pickup_store.usecase

import br.com.talbetra.feature_pickup_store.model.Sorted
import br.com.talbetra.feature_pickup_store.model.StoreDomain

import io.reactivex.Single

interface LoadNearStoresUseCase {
    fun execute(postalCode: String, sort: Sorted): Single<List<StoreDomain>>
}
