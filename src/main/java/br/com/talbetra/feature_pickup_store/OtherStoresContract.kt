/*
 * Defines the view and presenter roles for the other-stores screen. The presenter receives
 * address-view statuses and store selections, and drives loading, list, error, continue-button and
 * map-button state on the view.
 */
package br.com.talbetra.feature_pickup_store

import br.com.talbetra.feature_pickup_store.model.Status
import br.com.talbetra.feature_pickup_store.model.StoreDomain

interface OtherStoresContract {

  interface View {
    fun showEmptyView()
    fun hideEmptyView()
    fun showLayout()
    fun showLoading()
    fun hideLoading()
    fun showStoresList(storeList: List<StoreDomain>)
    fun enableContinueButton()
    fun disableContinueButton()
    fun showStoresError()
    fun hideKeyboard()
    fun showMapButton(storesList: List<StoreDomain>)
    fun hideMapButton()
  }

  interface Presenter {
    fun handleCallBack(status: Status)
    fun storeSelected()
    fun getStates()
  }
}
