/*
 * Tests how the order list presenter drives its view. A fake view records each view call by name,
 * in order, so every test compares the whole call list. loadOrders is tested only for a logged-out
 * user. The response and failure handlers are called directly, with no load started first, so
 * their lists begin at hideLoading and never hold showLoading.
 */
package orders

import android.content.Context
import br.com.talbetra.model.config.StoreConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import talbetra.com.napps.model.api.RestClient
import talbetra.com.napps.model.myorders.Order

class OrderListPresenterTest {

    /**
     * Records each view call as a string; showOrders also records the list size. isLogged answers
     * the constructor's flag. Context and store config are always null.
     */
    private class FakeView(val logged: Boolean) : OrderListView {
        val calls = mutableListOf<String>()
        override fun showLoading() { calls += "showLoading" }
        override fun hideLoading() { calls += "hideLoading" }
        override fun showNetworkError(numError: Int) { calls += "showNetworkError" }
        override fun getContext(): Context? = null
        override fun getStoreConfig(): StoreConfig? = null
        override fun showError() { calls += "showError" }
        override fun showEmptyState() { calls += "showEmptyState" }
        override fun showOrders(list: List<Order>) { calls += "showOrders:${list.size}" }
        override fun requestLogin() { calls += "requestLogin" }
        override fun isLogged(): Boolean = logged
    }

    @Test
    fun aLoggedOutUserIsAskedToLogInAndNothingLoads() {
        val view = FakeView(logged = false)

        // A logged-out user gets only requestLogin: no showLoading is recorded, so no load began.
        OrderListPresenter(RestClient(), view).loadOrders()

        assertEquals(listOf("requestLogin"), view.calls)
    }

    @Test
    fun noOrdersShowTheEmptyStateAndSomeShowTheList() {
        val view = FakeView(logged = true)
        val presenter = OrderListPresenter(RestClient(), view)

        // Each handled response first hides the loading and then picks a state by list size: 0
        // shows the empty state, 2 shows the list as "showOrders:2".
        presenter.handleResponse(emptyList())
        presenter.handleResponse(listOf(Order(), Order()))

        assertEquals(listOf("hideLoading", "showEmptyState", "hideLoading", "showOrders:2"), view.calls)
    }

    @Test
    fun aRefusedLoadShowsTheErrorAndAnExpiredLoginAsksForLoginAgain() {
        val view = FakeView(logged = true)
        val presenter = OrderListPresenter(RestClient(), view)

        // A null error still hides the loading and shows the error; unauthorized hides it and then
        // asks for login.
        presenter.handleResponseError(null)
        presenter.unauthorized()

        assertEquals(listOf("hideLoading", "showError", "hideLoading", "requestLogin"), view.calls)
    }
}
