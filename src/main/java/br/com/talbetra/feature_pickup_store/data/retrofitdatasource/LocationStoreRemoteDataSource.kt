/*
 * Declares the remote source for pickup store data: one call returns the location tree, and three
 * getStore overloads return store lists by zip code, by place, or by both.
 */
package br.com.talbetra.feature_pickup_store.data.retrofitdatasource

import br.com.talbetra.feature_pickup_store.data.model.LocationStore
import br.com.talbetra.feature_pickup_store.model.Sorted
import br.com.talbetra.feature_pickup_store.model.StoreDomain

import io.reactivex.Single

interface LocationStoreRemoteDataSource {

    fun getLocation(): Single<LocationStore>

    fun getStore(zipCode: String, sorted: Sorted): Single<List<StoreDomain>>

    fun getStore(state: String, city: String, district: String): Single<List<StoreDomain>>

    /**
     * A three-argument call goes to the overload above, because Kotlin prefers the overload that
     * needs no defaults; these defaults apply only when zipCode is passed without sorted.
     */
    fun getStore(state: String, city: String, district: String, zipCode: String = "", sorted: Sorted = Sorted.TIME): Single<List<StoreDomain>>
}
