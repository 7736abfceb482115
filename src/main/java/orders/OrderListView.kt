package orders

import talbetra.com.napps.core.BaseContract
import talbetra.com.napps.model.myorders.Order

/**
 * The order list screen as OrderListPresenter drives it.
 */
interface OrderListView : BaseContract.BaseView {

    fun showError()

    fun showEmptyState()

    fun showOrders(list: List<Order>)

    fun requestLogin()

    fun isLogged(): Boolean
}
