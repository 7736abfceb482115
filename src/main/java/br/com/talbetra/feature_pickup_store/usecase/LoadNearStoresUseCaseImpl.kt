/*
 * Loads stores by passing the postal code and sort straight to the remote data source. It returns
 * that source's Single unchanged, with no mapping, caching or scheduling added here.
 */
package br.com.talbetra.feature_pickup_store.usecase

import br.com.talbetra.feature_pickup_store.data.retrofitdatasource.LocationStoreRemoteDataSource
import br.com.talbetra.feature_pickup_store.model.Sorted
import br.com.talbetra.feature_pickup_store.model.StoreDomain

import io.reactivex.Single

class LoadNearStoresUseCaseImpl(
    private val repository: LocationStoreRemoteDataSource
) : LoadNearStoresUseCase {
    override fun execute(postalCode: String, sort: Sorted): Single<List<StoreDomain>> = repository.getStore(postalCode, sort)
}
