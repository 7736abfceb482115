/*
 * Serves the LocationStoreRepository lookups by combining a remote source with an in-memory store
 * cache. State, city and district lists are each derived by mapping one remote location tree
 * through LocationStore's filters. Store searches go by zip code: with a zip they pass through the
 * cache, and without one they go straight to the remote source.
 */
package br.com.talbetra.feature_pickup_store.data

import br.com.talbetra.feature_pickup_store.data.memorydatasource.LocationMemoryDataSource
import br.com.talbetra.feature_pickup_store.data.model.LocationStore
import br.com.talbetra.feature_pickup_store.data.retrofitdatasource.LocationStoreRemoteDataSource
import br.com.talbetra.feature_pickup_store.model.Sorted
import br.com.talbetra.feature_pickup_store.model.StoreDomain
import io.reactivex.Single

class LocationStoreRepositoryImpl(
    private val remoteDataSourceImpl: LocationStoreRemoteDataSource,
    private val locationMemoryDataSource: LocationMemoryDataSource
) : LocationStoreRepository {

    private fun mapCityNames(state: String, location: LocationStore) =
        location.getCities(state).map { city -> city.name }

    private fun mapDistrictNames(state: String, city: String, location: LocationStore) =
        location.getDistrict(state, city)

    private fun mapStateAbbreviations(location: LocationStore) =
        location.states.map { it.abbreviation }

    /**
     * The cache key is zipCode with sorted, so each sort order is cached apart; state, city and
     * district don't affect a hit.
     */
    private fun fetchStoreCacheOrRemote(
        state: String,
        city: String,
        district: String,
        zipCode: String,
        sorted: Sorted
    ): Single<List<StoreDomain>> =
        locationMemoryDataSource.getStore(zipCode + sorted).run {
            // An empty cached list counts as a miss. A zip whose remote result is empty is stored,
            // yet it is fetched again on every call.
            if (isEmpty()) {
                // The result is cached only on success, so a failed request leaves no entry
                // behind.
                remoteDataSourceImpl.getStore(state, city, district, zipCode, sorted)
                    .doOnSuccess { addStoreToCache(zipCode + sorted, it) }
            } else {
                Single.just(this)
            }
        }

    private fun addStoreToCache(zipCode: String, list: List<StoreDomain>) =
        locationMemoryDataSource.addStore(zipCode, list)

    /**
     * Each of these three lookups requests the location tree anew, with no caching.
     */
    override fun fetchCities(state: String) =
        remoteDataSourceImpl.getLocation().map { mapCityNames(state, it) }

    override fun fetchDistricts(state: String, city: String) =
        remoteDataSourceImpl.getLocation().map { mapDistrictNames(state, city, it) }

    override fun fetchStates() =
        remoteDataSourceImpl.getLocation().map { mapStateAbbreviations(it) }

    override fun fetchStore(
        state: String,
        city: String,
        district: String,
        zipCode: String,
        sorted: Sorted
    ): Single<List<StoreDomain>> =
        when (zipCode.isEmpty()) {
            // With no zip, the call skips the cache and passes neither zipCode nor sorted to the
            // remote source.
            true -> remoteDataSourceImpl.getStore(state, city, district)
            false -> fetchStoreCacheOrRemote(state, city, district, zipCode, sorted)
        }
}
