/*
 * Turns status callbacks from the store search into updates on the view. handleCallBack matches
 * each Status. An Ok result carries a store list: the list is shown, the keyboard hidden and the
 * continue button disabled until storeSelected enables it again. getStates clears the empty view
 * and shows loading and the layout before a fetch. Whether the map button appears depends on both
 * the list and a feature toggle.
 */
package br.com.talbetra.feature_pickup_store

import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.feature_pickup_store.model.Status
import br.com.talbetra.feature_pickup_store.model.StoreDomain
import br.com.talbetra.feature_pickup_store.usecase.ValidateSelectedStoreUseCase
import br.com.talbetra.feature_pickup_store.usecase.ValidateStoreReceiverUseCase

class OtherStoresPresenter(
    private val view: OtherStoresContract.View,
    private val validateSelectedStoreUseCase: ValidateSelectedStoreUseCase,
    private val validateStoreReceiverUseCase: ValidateStoreReceiverUseCase,
    private val toggleRepository: ToggleRepository
) : OtherStoresContract.Presenter {

    private fun sendStatusOk(list: List<StoreDomain>) {
        shouldShowMapButton(list)
        view.showStoresList(list)
        view.hideKeyboard()
        // Continue stays off after each new list, so the user must pick a store from the fresh
        // results before going on.
        view.disableContinueButton()
    }

    private fun shouldShowMapButton(list: List<StoreDomain>) {
        // The map is offered only when there is at least one store and the pickUpStoreMap toggle
        // is on. An empty list hides the button even if the toggle is on.
        if (list.isNotEmpty() && toggleRepository.pickUpStoreMap()) {
            view.showMapButton(list)
        } else view.hideMapButton()
    }

    override fun getStates() {
        view.hideEmptyView()
        view.showLoading()
        view.showLayout()
    }

    override fun handleCallBack(status: Status) {
        when (status) {
            is Status.Ok -> sendStatusOk(status.stores)
            is Status.Error -> view.showEmptyView()
            is Status.HideError -> view.hideEmptyView()
            is Status.StoreError -> view.showStoresError()
            is Status.ShowLoading -> view.showLoading()
            is Status.HideLoading -> view.hideLoading()
            is Status.HideStoreError -> Unit
        }
    }

    /**
     * Called on a pick, this undoes the disable done in sendStatusOk.
     */
    override fun storeSelected() = view.enableContinueButton()
}
