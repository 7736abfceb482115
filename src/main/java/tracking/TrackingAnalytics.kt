package tracking

import android.content.Context
import talbetra.com.napps.core.BaseAnalytics_
import talbetra.com.napps.model.myorders.OrderDetail

/**
 * Events of an order's tracking, labelled with the order code.
 */
class TrackingAnalytics(private val context: Context) {

    fun trackOpen(orderCode: String?) = push("rastreio_aberto", orderCode)

    fun trackStages(orderCode: String?) = push("rastreio_etapas", orderCode)

    fun trackLink(trackingUrl: String?) = push("rastreio_link", trackingUrl)

    /** The order's status as its last status entry names it. */
    fun trackOrder(orderCode: String?, orderDetail: OrderDetail) =
        push("rastreio_status_" + orderDetail.statuses?.lastOrNull()?.status.orEmpty(), orderCode)

    private fun push(action: String, orderCode: String?) {
        BaseAnalytics_.getInstance_(context).pushEvent("Pedido", action, orderCode.orEmpty())
    }
}
