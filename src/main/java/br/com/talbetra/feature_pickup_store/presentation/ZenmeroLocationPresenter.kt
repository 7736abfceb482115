/*
 * Lists the presenter calls ChooseStoreAddressView makes as the user picks state, city and
 * district.
 */
package br.com.talbetra.feature_pickup_store.presentation

interface ZenmeroLocationPresenter {
    fun citySelected(city: String)
    fun districtSelected(district: String)
    fun fetchStore()
    fun getStates()
    fun stateSelected(state: String)
    fun validateAmountState(stateData: List<String>)
}
