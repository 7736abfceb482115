/*
 * Follows an order from its list row to its detail screen. A bare activity hosts OrderListAdapter,
 * so tapping a bound row starts OrderDetailActivity_, whose order code is then checked. The
 * detail's presenter is then handed a built response directly, with no back end, to check that the
 * product and summary rows appear.
 */
package talbetra.com.napps.myorders.orderdetail

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import orders.OrderListAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import talbetra.com.napps.model.myorders.Order
import talbetra.com.napps.model.myorders.OrderDetail
import talbetra.com.napps.model.myorders.OrderDetailResponse
import talbetra.com.napps.model.myorders.OrderProduct
import talbetra.com.napps.model.myorders.OrderShipping
import talbetra.com.napps.splash.AppStartTest

@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class OrderDetailActivityTest {

    @Test
    fun anOrderTappedInTheListOpensItsDetailWhichShowsTheOrder() {
        // A plain activity gives the adapter's views a context whose started intents Robolectric
        // records.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = OrderListAdapter().apply { orders += Order().apply { code = "P-1" } }
        // The FrameLayout only serves as the parent for inflation; with one order, position 0 is
        // the only row to bind.
        val holder = adapter.onCreateViewHolder(FrameLayout(host), 0)
        adapter.onBindViewHolder(holder, 0)

        holder.itemView.performClick()

        val intent = shadowOf(host).nextStartedActivity
        assertEquals(OrderDetailActivity_::class.java.name, intent.component?.className)
        val detail = Robolectric.buildActivity(OrderDetailActivity_::class.java, intent).setup().get()
        assertEquals("P-1", detail.orderCode)

        // Feeding the response straight to the presenter, with no request, shows what it renders
        // for one shipping that holds one product.
        detail.presenter.handleResponse(OrderDetailResponse().apply {
            orderDetail = OrderDetail().apply {
                totalProductFinalPriceInCents = 15990
                shippings = arrayListOf(OrderShipping().apply {
                    deliveryId = "D1"
                    products = listOf(OrderProduct().apply { sku = "SKU-1"; productName = "Running shoe"; quantity = 1 })
                })
            }
        })

        assertEquals(View.VISIBLE, detail.contentLayout.visibility)
        // Product views are kept by SKU, so the row is looked up as SKU-1.
        assertEquals("Running shoe", detail.productViews["SKU-1"]!!.nameText.text.toString())
        assertEquals(3, detail.summaryView.rowsContainer.childCount)
    }
}
