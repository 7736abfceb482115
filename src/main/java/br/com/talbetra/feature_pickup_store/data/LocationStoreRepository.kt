/*
 * Defines the lookups that feed the pickup-store picker: state abbreviations, then cities, then
 * districts, and stores for a place.
 */
package br.com.talbetra.feature_pickup_store.data

import br.com.talbetra.feature_pickup_store.model.Sorted
import br.com.talbetra.feature_pickup_store.model.StoreDomain
import io.reactivex.Single

interface LocationStoreRepository {
    fun fetchStates(): Single<List<String>>
    /**
     * Callers may omit zipCode and sorted; the defaults are an empty zip and time order.
     */
    fun fetchStore(
        state: String,
        city: String,
        district: String,
        zipCode: String = "",
        sorted: Sorted = Sorted.TIME
    ): Single<List<StoreDomain>>

    fun fetchCities(state: String): Single<List<String>>
    fun fetchDistricts(state: String, city: String): Single<List<String>>
}
