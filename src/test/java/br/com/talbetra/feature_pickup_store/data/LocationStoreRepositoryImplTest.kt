/*
 * Checks that LocationStoreRepositoryImpl, built over a remote data source and the in-memory
 * LocationMemoryDataSourceImpl, does not hand back a store list fetched under one sort order when
 * the same address is asked for under another. The remote object answers only the five-argument
 * getStore and throws on its other methods, so any other remote call fails the test.
 */
package br.com.talbetra.feature_pickup_store.data

import br.com.talbetra.feature_pickup_store.data.memorydatasource.LocationMemoryDataSourceImpl
import br.com.talbetra.feature_pickup_store.data.model.LocationStore
import br.com.talbetra.feature_pickup_store.data.retrofitdatasource.LocationStoreRemoteDataSource
import br.com.talbetra.feature_pickup_store.model.Sorted
import br.com.talbetra.feature_pickup_store.model.StoreDomain
import io.reactivex.Single
import org.junit.Test

class LocationStoreRepositoryImplTest {

    /** Answers a zip code's stores in the sort order asked for: by time store 1 first, by distance store 2. */
    private val remote = object : LocationStoreRemoteDataSource {
        override fun getLocation(): Single<LocationStore> = throw UnsupportedOperationException()
        override fun getStore(zipCode: String, sorted: Sorted): Single<List<StoreDomain>> = throw UnsupportedOperationException()
        override fun getStore(state: String, city: String, district: String): Single<List<StoreDomain>> = throw UnsupportedOperationException()
        // The two orders are the reverse of each other, so a list reused from the first call would
        // fail the second assertion.
        override fun getStore(state: String, city: String, district: String, zipCode: String, sorted: Sorted) =
            Single.just(if (sorted == Sorted.TIME) listOf(StoreDomain(1), StoreDomain(2)) else listOf(StoreDomain(2), StoreDomain(1)))
    }

    @Test
    fun anotherSortForTheSameZipCodeGetsItsOwnOrder() {
        // Both calls share one repository and one memory source, which is what would let a cached
        // list leak into the second call.
        val repository = LocationStoreRepositoryImpl(remote, LocationMemoryDataSourceImpl())
        repository.fetchStore("SP", "Sao Paulo", "Centro", "01310100", Sorted.TIME).test().assertValue(listOf(StoreDomain(1), StoreDomain(2)))
        repository.fetchStore("SP", "Sao Paulo", "Centro", "01310100", Sorted.DISTANCE).test().assertValue(listOf(StoreDomain(2), StoreDomain(1)))
    }
}
