/*
 * Checks ZenmeroLocationPresenterImpl by recording, in order, every call it makes on its view and
 * every district lookup it asks of its repository. Requests run through a SchedulerStrategies that
 * returns each Single unchanged, so a presenter call has finished its view updates when it
 * returns. Order matters across calls: stateSelected keeps the state that a later citySelected
 * uses.
 */
package br.com.talbetra.feature_pickup_store.presentation

import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.feature_pickup_store.data.LocationStoreRepository
import br.com.talbetra.feature_pickup_store.model.Sorted
import br.com.talbetra.feature_pickup_store.model.StoreDomain
import br.com.talbetra.shipping.domain.ShippingTransformLabelsUseCase
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test

class ZenmeroLocationPresenterImplTest {

    /**
     * Each callback appends a short tag, with its argument after a colon where it has one, so
     * assertions compare the exact sequence of view updates.
     */
    private class FakeView : ZenmeroLocationView {
        val calls = mutableListOf<String>()
        override fun showLoading() { calls += "showLoading" }
        override fun hideLoading() { calls += "hideLoading" }
        override fun showError(message: String) { calls += "showError:$message" }
        override fun hideError() { calls += "hideError" }
        override fun updateDataStates(states: List<String>) { calls += "states:$states" }
        override fun updateDataCities(cities: List<String>) { calls += "cities:$cities" }
        override fun updateDataDistricts(districts: List<String>) { calls += "districts:$districts" }
        override fun stateFieldDisable(stateAbbrev: String) { calls += "stateFieldDisable:$stateAbbrev" }
        override fun stateFieldEnable() { calls += "stateFieldEnable" }
        override fun clearStateField() { calls += "clearState" }
        override fun clearCityField() { calls += "clearCity" }
        override fun clearDistrictField() { calls += "clearDistrict" }
        override fun showStoreError(message: String) { calls += "showStoreError:$message" }
        override fun hideStoreError() { calls += "hideStoreError" }
        override fun storesLocation(storesLocation: List<StoreDomain>) { calls += "stores:${storesLocation.size}" }
        override fun dataLocationValidated() { calls += "validated" }
    }

    private class FakeRepository : LocationStoreRepository {
        /**
         * Each entry is the state and city of one fetchDistricts call.
         */
        val districtRequests = mutableListOf<Pair<String, String>>()
        /**
         * Replaceable per test; it defaults to a single city, and the failure case swaps in an
         * error.
         */
        var cities: Single<List<String>> = Single.just(listOf("Campinas"))
        override fun fetchStates(): Single<List<String>> = Single.just(listOf("SP", "RJ"))
        /**
         * Store lookups always answer an empty list.
         */
        override fun fetchStore(state: String, city: String, district: String, zipCode: String, sorted: Sorted): Single<List<StoreDomain>> =
            Single.just(emptyList())
        override fun fetchCities(state: String) = cities
        override fun fetchDistricts(state: String, city: String): Single<List<String>> {
            districtRequests += state to city
            return Single.just(listOf("Centro"))
        }
    }

    /** Runs every request on the calling thread. */
    private class SameThread : SchedulerStrategies() {
        /**
         * Returning the Single as given keeps subscription and delivery on the test thread.
         */
        override fun <T> applyScheduler(single: Single<T>) = single
    }

    private val labels = object : ShippingTransformLabelsUseCase {
        // Every label comes back as empty text.
        override fun execute(strategyLabel: String?, date: String?, dateWithLimit: String?, minDay: Int, maxDay: Int, type: String) = ""
    }
    private val view = FakeView()
    private val repository = FakeRepository()
    private val presenter = ZenmeroLocationPresenterImpl(view, repository, labels, SameThread())

    @Test
    fun aCityLooksUpTheDistrictsOfTheStateChosenBefore() {
        presenter.stateSelected("SP")
        // Drops the view calls made by stateSelected, so only those from citySelected are
        // compared.
        view.calls.clear()

        presenter.citySelected("Campinas")

        // The district lookup pairs the chosen city with SP from the earlier stateSelected.
        assertEquals(listOf("SP" to "Campinas"), repository.districtRequests)
        // citySelected clears only the district field and hides the error, then shows loading. The
        // districts arrive before loading is hidden.
        assertEquals(listOf("clearDistrict", "hideError", "showLoading", "districts:[Centro]", "hideLoading"), view.calls)
    }

    @Test
    fun aSingleStateIsFixedAndSeveralStayEditable() {
        presenter.validateAmountState(listOf("SP"))
        presenter.validateAmountState(listOf("SP", "RJ"))

        // A single state fixes the field to that state; two or more re-enable the field.
        assertEquals(listOf("stateFieldDisable:SP", "stateFieldEnable"), view.calls)
    }

    @Test
    fun noStatesLeaveTheFieldAsItIs() {
        // An empty list neither disables nor enables the field.
        presenter.validateAmountState(emptyList())

        assertEquals(emptyList<String>(), view.calls)
    }

    @Test
    fun aFailedCityLookupStopsLoadingAndShowsAnEmptyMessageWhenTheErrorHasNone() {
        repository.cities = Single.error(RuntimeException())

        presenter.stateSelected("SP")

        // A failed city lookup still clears both the city and district fields first. hideLoading
        // comes before showError, and a RuntimeException with no message shows empty text after
        // the colon.
        assertEquals(listOf("clearCity", "clearDistrict", "hideError", "showLoading", "hideLoading", "showError:"), view.calls)
    }
}
