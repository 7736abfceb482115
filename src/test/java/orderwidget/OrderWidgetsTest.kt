/*
 * Tests the order detail screen against a local back end that answers order P-1 and its cancel
 * rules. openOrder stores an access token, points the REST client at the back end and opens the
 * detail activity by order id. The order is loaded asynchronously, so each test waits until the
 * widget it checks appears before reading it. One test reads the sale date row and the deposit's
 * label and value texts. The other taps a product's cancel button and checks the activity started
 * for a result and the order it carries.
 */
package orderwidget

import android.view.View
import androidx.core.view.children
import com.shoestock.R
import common.CurrencyFormatter
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import talbetra.com.napps.fbrma.rmacancelitem.RmaCancelItemActivity_
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.model.rma.RmaOrder
import talbetra.com.napps.myorders.orderdetail.OrderDetailActivity_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.texts

/**
 * The order detail's widgets as the back end's order fills them: the sale date's row, and a bank
 * deposit's rows (what to pay it with); a product of several units in a delivery whose rules allow
 * cancelling gets the item cancel, which opens the choice of items to cancel for it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class OrderWidgetsTest {

    /**
     * The application under Robolectric, used to build the expected label strings from resources.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Local back end: started with path-to-body pairs in openOrder, and it gives waitFor to poll
     * the UI until a condition holds.
     */
    @get:Rule val backEnd = LocalBackEndRule()

    @Test
    fun aDepositOrderShowsItsSaleDateAndTheDepositsRows() {
        // The deposit's expected amount is CurrencyFormatter.format(15990), the payment's
        // valueInCents; depositData's totalAmount of 159.9 is not checked.
        val detail = openOrder("""{"order":{"saleDate":"01/02/2026","payments":[{"paymentType":"DEPOSIT","valueInCents":15990,
            "depositData":{"bank":"Banco Um","agreement":"4455","reference":"REF-77","expirationDate":"05/02/2026","totalAmount":159.9}}],
            "shippings":[{"deliveryId":"D1","products":[{"sku":"SKU-1","productName":"Tênis de Corrida","quantity":1}]}]}}""")
        // The order arrives asynchronously, so the test polls until a DepositInfoView is in the
        // bottom container.
        backEnd.waitFor { detail.bottomContainer.children.any { it is DepositInfoView } }

        // The sale date row is the first OrderInfoRowView among the items; its texts are its
        // label, then the date.
        val sale = detail.itemsContainer.children.first { it is OrderInfoRowView }
        assertEquals(listOf(app.getString(R.string.order_detail_sale_date), "01/02/2026"), texts(sale))
        // The deposit view's texts alternate label and value: bank, agreement, reference,
        // expiration and amount.
        val deposit = detail.bottomContainer.children.first { it is DepositInfoView }
        assertEquals(listOf(app.getString(R.string.deposit_bank), "Banco Um", app.getString(R.string.deposit_agreement), "4455",
            app.getString(R.string.deposit_reference), "REF-77", app.getString(R.string.deposit_expiration), "05/02/2026",
            app.getString(R.string.deposit_amount), CurrencyFormatter.format(15990)), texts(deposit))
    }

    @Test
    fun aProductOfSeveralUnitsInACancellableDeliveryOpensTheItemCancel() {
        // Quantity 2 and a rule for delivery D1 with allowCancel true are the two conditions under
        // which the test expects the item cancel button.
        val detail = openOrder("""{"order":{"shippings":[{"deliveryId":"D1","sellerId":"0",
            "products":[{"sku":"SKU-1","productName":"Meia Esportiva","quantity":2}]}]}}""",
            """{"shippingsRule":[{"deliveryId":"D1","allowCancel":true}]}""")
        // The products map is keyed by SKU; the test waits until SKU-1's cancel button is visible.
        backEnd.waitFor { detail.productViews["SKU-1"]?.cancelItemButton?.visibility == View.VISIBLE }

        detail.productViews["SKU-1"]!!.cancelItemButton.performClick()

        // The tap must start RmaCancelItemActivity_ for a result with request code 9998.
        val opened = shadowOf(detail).nextStartedActivityForResult
        assertEquals(RmaCancelItemActivity_::class.java.name to 9998, opened.intent.component?.className to opened.requestCode)
        // The RmaOrder goes in the "mRmaOrder" extra and carries the tapped product's SKU and its
        // delivery id.
        val order = opened.intent.getSerializableExtra("mRmaOrder") as RmaOrder
        assertEquals(listOf("SKU-1", "D1"), listOf(order.prodSku, order.deliveryId))
    }

    /** The detail of order P-1 as the order list opens it, the back end answering [order] and the order's [rules]. */
    private fun openOrder(order: String, rules: String = "{}"): OrderDetailActivity_ {
        // The token is stored before the activity opens, so it is already there when the secure
        // order endpoints are called.
        GlobalContext.get().get<Prefs_>().accessToken().put("tok-1")
        // The back end answers the order path with the order JSON and the rules path with the
        // rules, "{}" by default.
        RestClient_.getInstance_(app).init(backEnd.start("/ts/customers/secure/me/orders/P-1" to order,
            "/ts/customers/secure/me/orders/P-1/rma/rules" to rules).baseUrl())
        // The intent is built the same way the order list builds it, with only the order id.
        val intent = OrderDetailActivity_.OrderDetailBuilder(app).withOrderId("P-1").get()
        return Robolectric.buildActivity(OrderDetailActivity_::class.java, intent).setup().get()
    }
}
