/*
 * Contract that a store pickup presenter drives: the screen hands back the selected store and
 * receiver data, and it takes the list, loading, empty, error, keyboard and continue-button
 * states.
 */
package choosestore

import br.com.talbetra.feature_pickup_store.model.CollectOnZenmeroInfo
import br.com.talbetra.feature_pickup_store.model.ReceiverData
import br.com.talbetra.feature_pickup_store.model.StoreDomain

/**
 * The store pickup screen as its presenter sees it.
 */
interface ChooseStoreView {
    fun showStoresList(stores: List<StoreDomain>)
    fun selectedStore(): StoreDomain
    /**
     * A ReceiverData.Error result makes ChooseStorePresenter stop before confirming.
     */
    fun receiverData(): ReceiverData
    fun confirmStoreInfo(collectOnZenmeroInfo: CollectOnZenmeroInfo)
    fun showLayout()
    fun showLoading()
    fun hideLoading()
    fun showEmptyView()
    fun hideEmptyView()
    fun showStoresError()
    fun hideKeyboard()
    fun disableContinueButton()
    fun enableContinueButton()
}
