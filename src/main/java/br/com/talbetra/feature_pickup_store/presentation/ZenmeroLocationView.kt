/*
 * Receives the presenter's callbacks: loading, separate location and store errors, option lists
 * for each picker level, state field enabling, field clearing, store results, and a signal that
 * the chosen district completes the location.
 */
package br.com.talbetra.feature_pickup_store.presentation

import br.com.talbetra.feature_pickup_store.model.StoreDomain

interface ZenmeroLocationView {
    fun showLoading()
    fun hideLoading()
    fun showError(message: String)
    fun hideError()
    fun updateDataStates(states: List<String>)
    fun updateDataCities(cities: List<String>)
    fun updateDataDistricts(districts: List<String>)
    fun stateFieldDisable(stateAbbrev: String)
    fun stateFieldEnable()
    fun clearStateField()
    fun clearCityField()
    fun clearDistrictField()
    fun showStoreError(message: String)
    fun hideStoreError()
    fun storesLocation(storesLocation: List<StoreDomain>)
    fun dataLocationValidated()
}
