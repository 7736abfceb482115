/*
 * Fetches pickup store data through ServicesRetrofit and maps each response to domain types with
 * the transform functions. The location tree is kept in memory after the first successful fetch,
 * so later calls skip the network, while store lists are fetched again on every call.
 */
package br.com.talbetra.feature_pickup_store.data.retrofitdatasource

import br.com.talbetra.feature_pickup_store.data.model.LocationStore
import br.com.talbetra.feature_pickup_store.model.Sorted
import br.com.talbetra.feature_pickup_store.model.StoreDomain

import io.reactivex.Single

import talbetra.com.napps.network.api.service.ServicesRetrofit

class LocationStoreRemoteDataSourceImpl(private val retrofit: ServicesRetrofit) :
    LocationStoreRemoteDataSource {

    /**
     * Stays null until a location fetch succeeds, because it is written only in doOnSuccess; a
     * failed fetch leaves it null and the next call tries again. Nothing here clears it.
     */
    private var locationStateCache: LocationStore? = null

    /**
     * The cache is read when getLocation is called, not when the Single is subscribed, so two
     * calls made before the first fetch completes both get network Singles.
     */
    override fun getLocation(): Single<LocationStore> =
        locationStateCache.let {
            when (it) {
                null -> retrofit.fetchZenmeroLocation()
                    .map { response -> transform(response) }
                    .doOnSuccess { location -> locationStateCache = location }
                else -> Single.just(it)
            }
        }

    /**
     * The sort order is sent as the text of sorted.toString().
     */
    override fun getStore(zipCode: String, sorted: Sorted): Single<List<StoreDomain>> =
        retrofit.fetchStoreZenmero(zipCode, sorted.toString()).map { it.map(::transform) }

    override fun getStore(state: String, city: String, district: String): Single<List<StoreDomain>> = retrofit.fetchStoreZenmero(state, city, district)
        .map { it.map(::transform) }

    override fun getStore(state: String, city: String, district: String, zipCode: String, sorted: Sorted): Single<List<StoreDomain>> =
        retrofit.fetchStoreZenmero(state, city, district, zipCode, sorted.toString()).map { it.map(::transform) }
}
