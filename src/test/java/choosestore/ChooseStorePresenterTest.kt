/*
 * Drives ChooseStorePresenter with a view fake that records each call by name, along with the
 * stores it was shown and the info it confirmed. The fake always returns store 7 and a receiver
 * state the test can set. Each test checks the exact view calls for one presenter entry point:
 * loading states, stores arriving, each Status case, choosing a store, and continuing with a valid
 * or invalid receiver.
 */
package choosestore

import br.com.talbetra.feature_pickup_store.model.CollectOnZenmeroInfo
import br.com.talbetra.feature_pickup_store.model.ReceiverData
import br.com.talbetra.feature_pickup_store.model.Status
import br.com.talbetra.feature_pickup_store.model.StoreDomain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ChooseStorePresenterTest {

    /**
     * receiver is a var so a test can set the receiver state before calling continueClicked; it
     * starts as Disable.
     */
    private class FakeView(var receiver: ReceiverData = ReceiverData.Disable) : ChooseStoreView {
        val calls = mutableListOf<String>()
        var shownStores: List<StoreDomain>? = null
        var confirmed: CollectOnZenmeroInfo? = null

        override fun showStoresList(stores: List<StoreDomain>) { calls += "showStoresList"; shownStores = stores }
        /**
         * Always store 7, so the confirmed info can be checked against a known id.
         */
        override fun selectedStore() = StoreDomain(id = 7)
        override fun receiverData() = receiver
        override fun confirmStoreInfo(collectOnZenmeroInfo: CollectOnZenmeroInfo) { confirmed = collectOnZenmeroInfo }
        override fun showLayout() { calls += "showLayout" }
        override fun showLoading() { calls += "showLoading" }
        override fun hideLoading() { calls += "hideLoading" }
        override fun showEmptyView() { calls += "showEmptyView" }
        override fun hideEmptyView() { calls += "hideEmptyView" }
        override fun showStoresError() { calls += "showStoresError" }
        override fun hideKeyboard() { calls += "hideKeyboard" }
        override fun disableContinueButton() { calls += "disableContinueButton" }
        override fun enableContinueButton() { calls += "enableContinueButton" }
    }

    private val view = FakeView()
    private val presenter = ChooseStorePresenter(view)

    @Test
    fun loadingStatesShowTheFormWithContinueOff() {
        presenter.getStates()
        assertEquals(listOf("disableContinueButton", "showLayout"), view.calls)
    }

    @Test
    fun storesArrivingReplaceTheListAndWaitForAChoice() {
        val stores = listOf(StoreDomain(id = 1))
        presenter.handleCallBack(Status.Ok(stores))
        assertEquals(stores, view.shownStores)
        // Before the new list is shown, the empty view is hidden and continue is turned off, since
        // no store in it is chosen yet.
        assertEquals(listOf("hideEmptyView", "disableContinueButton", "showStoresList"), view.calls)
    }

    @Test
    fun eachStatusReachesItsViewCall() {
        presenter.handleCallBack(Status.Error("offline"))
        presenter.handleCallBack(Status.HideError)
        presenter.handleCallBack(Status.StoreError)
        presenter.handleCallBack(Status.HideStoreError)
        presenter.handleCallBack(Status.ShowLoading)
        presenter.handleCallBack(Status.HideLoading)
        // Six statuses give five calls: HideStoreError records nothing, and Error shows the empty
        // view rather than the store error.
        assertEquals(listOf("showEmptyView", "hideEmptyView", "showStoresError", "showLoading", "hideLoading"), view.calls)
    }

    @Test
    fun choosingAStoreEnablesContinue() {
        presenter.storeSelected()
        assertEquals(listOf("hideKeyboard", "enableContinueButton"), view.calls)
    }

    @Test
    fun invalidReceiverKeepsTheUserOnTheScreen() {
        view.receiver = ReceiverData.Error
        presenter.continueClicked()
        // An Error receiver means confirmStoreInfo is never called.
        assertNull(view.confirmed)
    }

    @Test
    fun continuingHandsBackTheStoreAndReceiver() {
        view.receiver = ReceiverData.Ok("Ana", "123")
        presenter.continueClicked()
        // The confirmed info pairs the view's selected store with the receiver's name; the Ok
        // receiver's second value is not checked.
        assertEquals(7, view.confirmed?.zenmeroStore?.id)
        assertEquals("Ana", view.confirmed?.zenmeroStore?.receiver?.name)
    }
}
