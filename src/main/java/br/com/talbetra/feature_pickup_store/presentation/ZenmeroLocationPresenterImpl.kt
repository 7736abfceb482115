/*
 * Drives a cascading state, city and district picker, then looks up pickup stores for the chosen
 * location. Each selection stores its value, empties every lower level's value and field, and asks
 * the repository for the next level's options. Choosing a district only signals the view, and the
 * view later calls fetchStore, which reads all three stored values. Each request runs through
 * schedulerStrategies and is added to a single CompositeDisposable. Location-list failures and
 * store failures go to separate view error channels.
 */
package br.com.talbetra.feature_pickup_store.presentation

import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.feature_pickup_store.data.LocationStoreRepository
import br.com.talbetra.feature_pickup_store.model.StoreDomain
import br.com.talbetra.feature_pickup_store.model.transformDateDeliveryLabel
import br.com.talbetra.shipping.domain.ShippingTransformLabelsUseCase
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class ZenmeroLocationPresenterImpl(
    private val view: ZenmeroLocationView,
    private val repository: LocationStoreRepository,
    private val transformLabelsUseCase: ShippingTransformLabelsUseCase,
    private val schedulerStrategies: SchedulerStrategies
) : ZenmeroLocationPresenter {

    /**
     * Unset levels hold an empty string, and fetchStore passes whatever is stored, empties
     * included.
     */
    private var stateSelected = ""
    private var citySelected = ""
    private var districtSelected = ""

    private val compositeDisposable = CompositeDisposable()

    override fun getStates() {
        stateSelected = ""
        citySelected = ""
        districtSelected = ""

        view.clearStateField()
        view.clearCityField()
        view.clearDistrictField()

        // fetchStates subscribes as soon as it is called and returns its Disposable for adding
        // here, whereas fetchCities and fetchDistricts add their own.
        compositeDisposable.add(fetchStates())
    }

    override fun stateSelected(state: String) {
        stateSelected = state
        citySelected = ""
        districtSelected = ""

        view.clearCityField()
        view.clearDistrictField()

        fetchCities(state)
    }

    override fun citySelected(city: String) {
        citySelected = city
        districtSelected = ""
        view.clearDistrictField()

        // This uses the stored stateSelected, so a state must already be chosen through
        // stateSelected or setStateSelected, or the request goes out with an empty state.
        fetchDistricts(stateSelected, citySelected)
    }

    override fun districtSelected(district: String) {
        districtSelected = district
        // No request starts here; the view decides when to call fetchStore.
        view.dataLocationValidated()
    }

    override fun fetchStore() {
        // Only the store error is hidden here, because location errors use hideError and showError
        // instead.
        view.hideStoreError()
        view.showLoading()

        compositeDisposable.add(
            repository.fetchStore(
                stateSelected,
                citySelected,
                districtSelected
            )
                .map { transform(it) }
                .compose(schedulerStrategies::applyScheduler)
                .subscribe({ storesLocation ->
                    fetchStoreSuccessHandle(storesLocation)
                }, {
                    // A failed lookup reaches showStoreError, so it never replaces a location-list
                    // error message.
                    storeHandleError(it)
                })
        )
    }

    /**
     * For example, ["SP", "RJ"] enables the field, ["SP"] disables it and shows "SP", and an empty
     * list calls neither method.
     */
    override fun validateAmountState(state: List<String>) {
        if (state.isNotEmpty() && state.size != 1) {
            view.stateFieldEnable()
        } else if (state.size == 1) {
            view.stateFieldDisable(state.first())
        }
    }

    private fun fetchCities(state: String) {
        view.hideError()
        view.showLoading()

        compositeDisposable.add(
            repository.fetchCities(state)
                .compose { schedulerStrategies.applyScheduler(it) }
                .subscribe({
                    fetchCitiesSuccessHandle(it)
                }, {
                    handleError(it)
                })
        )
    }

    private fun fetchCitiesSuccessHandle(cities: List<String>) {
        view.updateDataCities(cities)
        view.hideLoading()
    }

    private fun fetchDistricts(state: String, city: String) {
        view.hideError()
        view.showLoading()

        compositeDisposable.add(
            repository.fetchDistricts(state, city)
                .compose { schedulerStrategies.applyScheduler(it) }
                .subscribe({
                    fetchDistrictsSuccessHandle(it)
                }, {
                    handleError(it)
                })
        )
    }

    private fun fetchDistrictsSuccessHandle(districts: List<String>) {
        view.updateDataDistricts(districts)
        view.hideLoading()
    }

    private fun fetchStates(): Disposable {
        view.hideError()
        view.showLoading()

        return repository.fetchStates()
            .compose { schedulerStrategies.applyScheduler(it) }
            .subscribe({
                fetchStatesSuccessHandle(it)
            }, ::handleError)
    }

    private fun fetchStatesSuccessHandle(states: List<String>) {
        view.updateDataStates(states)
        view.hideLoading()
    }

    private fun fetchStoreSuccessHandle(storesLocation: List<StoreDomain>) {
        view.storesLocation(storesLocation)
        view.hideLoading()
    }

    private fun handleError(throwable: Throwable) {
        view.hideLoading()
        // A throwable with no message produces an empty error string.
        view.showError(throwable.message ?: "")
    }

    private fun storeHandleError(throwable: Throwable) {
        view.hideLoading()
        view.showStoreError(throwable.message ?: "")
    }

    /**
     * Each store is replaced by its transformDateDeliveryLabel result, so the count and order stay
     * the same.
     */
    private fun transform(stores: List<StoreDomain>): List<StoreDomain> {
        return stores.map {
            it.transformDateDeliveryLabel(transformLabelsUseCase)
        }
    }

    /**
     * These setters only assign a value and, unlike the selection callbacks, neither clear lower
     * levels nor fetch anything.
     */
    fun setStateSelected(state: String) {
        stateSelected = state
    }

    fun setCitySelected(city: String) {
        citySelected = city
    }

    fun setDistrictSelected(district: String) {
        districtSelected = district
    }
}
