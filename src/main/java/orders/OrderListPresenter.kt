/*
 * Checks the login, shows loading and requests the orders. Each outcome hides loading before
 * showing the list, an empty state, an error or the login request.
 */
package orders

import talbetra.com.napps.core.BasePresenter
import talbetra.com.napps.model.api.RestClient
import talbetra.com.napps.model.myorders.Order

/**
 * Loads the customer's orders; without a login the view is asked to log in first.
 */
class OrderListPresenter(api: RestClient, view: OrderListView) : BasePresenter<List<Order>, OrderListView>(api, view) {

    fun loadOrders() {
        // Without a login no request is made and no loading is shown.
        if (!mView.isLogged()) {
            mView.requestLogin()
            return
        }
        mView.showLoading()
        execute(mApi.getServices()!!.getOrders())
    }

    override fun handleResponse(result: List<Order>?) {
        mView.hideLoading()
        // A null result and an empty list both lead to the empty state.
        if (result.isNullOrEmpty()) {
            mView.showEmptyState()
        } else {
            mView.showOrders(result)
        }
    }

    override fun handleResponseError(errorResult: List<Order>?) {
        mView.hideLoading()
        mView.showError()
    }

    override fun unauthorized() {
        mView.hideLoading()
        mView.requestLogin()
    }
}
