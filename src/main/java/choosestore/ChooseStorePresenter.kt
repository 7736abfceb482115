package choosestore

import br.com.talbetra.feature_pickup_store.model.CollectOnZenmeroInfoFromChooseStore
import br.com.talbetra.feature_pickup_store.model.ReceiverData
import br.com.talbetra.feature_pickup_store.model.Status

/**
 * Turns the location view's Status callbacks into screen states, and builds the pickup choice
 * from the selected store and receiver when the user continues.
 */
class ChooseStorePresenter(val view: ChooseStoreView) {

    /** Shows the location form, whose binding loads the states; continuing waits for a store. */
    fun getStates() {
        view.disableContinueButton()
        view.showLayout()
    }

    fun handleCallBack(status: Status) {
        when (status) {
            is Status.Ok -> {
                // A new location pick sends an empty list, which clears the previous stores.
                view.hideEmptyView()
                view.disableContinueButton()
                view.showStoresList(status.stores)
            }
            is Status.Error -> view.showEmptyView()
            Status.HideError -> view.hideEmptyView()
            Status.StoreError -> view.showStoresError()
            Status.HideStoreError -> Unit
            Status.ShowLoading -> view.showLoading()
            Status.HideLoading -> view.hideLoading()
        }
    }

    fun storeSelected() {
        view.hideKeyboard()
        view.enableContinueButton()
    }

    /** An invalid receiver (its fields already marked) keeps the user on the screen. */
    fun continueClicked() {
        val receiverData = view.receiverData()
        if (receiverData is ReceiverData.Error) return
        view.confirmStoreInfo(CollectOnZenmeroInfoFromChooseStore(view.selectedStore(), receiverData))
    }
}
