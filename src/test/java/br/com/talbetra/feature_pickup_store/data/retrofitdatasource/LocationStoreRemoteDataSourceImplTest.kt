/*
 * Checks LocationStoreRemoteDataSourceImpl over a reflective proxy of ServicesRetrofit that logs
 * every call and answers location fetches from a queue. The location result is expected to be
 * fetched again after a failure and kept after the first success. Store lookups are expected to
 * reach the service on every call, with the sort shown in the log as DISTANCE or TIME.
 */
package br.com.talbetra.feature_pickup_store.data.retrofitdatasource

import br.com.talbetra.feature_pickup_store.model.Sorted
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import talbetra.com.napps.network.api.model.response.magaludelivery.LocationStoreResponse
import talbetra.com.napps.network.api.model.response.magaludelivery.StateResponse
import talbetra.com.napps.network.api.model.response.magaludelivery.StoreResponse
import talbetra.com.napps.network.api.service.ServicesRetrofit
import java.lang.reflect.Proxy

class LocationStoreRemoteDataSourceImplTest {

    /**
     * Each entry is the method name followed by its argument list, as in
     * fetchStoreZenmero[01310100, DISTANCE].
     */
    private val calls = mutableListOf<String>()
    /**
     * Consumed one answer per location fetch in the order queued; a fetch beyond the queued
     * answers makes removeFirst throw NoSuchElementException.
     */
    private val locations = ArrayDeque<Single<LocationStoreResponse>>()

    /** Answers only the pickup-store calls; records each with its arguments. */
    private val service = Proxy.newProxyInstance(
        ServicesRetrofit::class.java.classLoader, arrayOf(ServicesRetrofit::class.java)
    ) { _, method, args ->
        calls += method.name + (args?.toList() ?: emptyList<Any>())
        // Any other service method throws, so a call outside these two fails the test.
        when (method.name) {
            "fetchZenmeroLocation" -> locations.removeFirst()
            "fetchStoreZenmero" -> Single.just(emptyList<StoreResponse>())
            else -> throw UnsupportedOperationException(method.name)
        }
    } as ServicesRetrofit

    private val dataSource = LocationStoreRemoteDataSourceImpl(service)

    @Test
    fun aFailedLocationIsFetchedAgainAndTheFirstSuccessIsKept() {
        // The first queued answer fails and the second succeeds, so the three getLocation calls
        // may reach the service at most twice.
        locations += Single.error(RuntimeException("offline"))
        locations += Single.just(LocationStoreResponse(listOf(StateResponse("SP", null))))

        dataSource.getLocation().test().assertError(RuntimeException::class.java)
        // test() subscribes at once, and values().single() requires exactly one emitted value.
        val first = dataSource.getLocation().test().values().single()
        val second = dataSource.getLocation().test().values().single()

        assertEquals(listOf("SP"), first.states.map { it.abbreviation })
        // The third call gets the kept result, and the call log shows it never reached the
        // service.
        assertEquals(first, second)
        assertEquals(listOf("fetchZenmeroLocation[]", "fetchZenmeroLocation[]"), calls)
    }

    @Test
    fun storesAreAskedEveryTimeWithTheSortName() {
        // The same zip code and sort asked twice still make two service calls, so store lists are
        // not cached at this layer.
        dataSource.getStore("01310100", Sorted.DISTANCE).test().assertValue(emptyList())
        dataSource.getStore("SP", "Sao Paulo", "Centro", "01310100", Sorted.TIME).test().assertValue(emptyList())
        dataSource.getStore("01310100", Sorted.DISTANCE).test().assertValue(emptyList())

        assertEquals(
            listOf(
                "fetchStoreZenmero[01310100, DISTANCE]",
                "fetchStoreZenmero[SP, Sao Paulo, Centro, 01310100, TIME]",
                "fetchStoreZenmero[01310100, DISTANCE]"
            ),
            calls
        )
    }
}
