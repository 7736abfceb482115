/*
 * Drives the return flow screens under Robolectric, building each screen from the intent the
 * previous one started. The first two tests open the reason and option screens directly through
 * their generated intent builders. The last starts at OrderDetailActivity_ against a
 * LocalBackEndRule server that serves the order, its RMA rules and the reasons, so the rules reach
 * the option screen by the app's own route. At each step the test clicks a row and reads the next
 * started intent from the activity's shadow.
 */
package talbetra.com.napps.fbrma

import android.widget.TextView
import com.shoestock.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import rmaoptionbase.RmaOptionBaseActivity
import talbetra.com.napps.fbrma.rmaconfirmation.RmaConfirmationActivity_
import talbetra.com.napps.fbrma.rmaoption.RmaOptionActivity_
import talbetra.com.napps.fbrma.rmareason.RmaReasonActivity_
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.model.rma.RmaOrder
import talbetra.com.napps.myorders.orderdetail.OrderDetailActivity_
import talbetra.com.napps.model.rma.RmaOrderId
import talbetra.com.napps.model.rma.RmaReason
import talbetra.com.napps.model.rma.RmaRule
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.texts
import utils.RmaTypeTitles

/**
 * The return flow as the order detail screen starts it: a reason, then the refund option, then
 * the confirmation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class RmaFlowTest {

    /**
     * A JUnit rule, so each test gets its own local back end; start takes path-to-body pairs and
     * returns the server, and waitFor polls the main looper for a condition.
     */
    @get:Rule val backEnd = LocalBackEndRule()

    /**
     * A return of one unit of SKU-1 from order P-1 with an empty product list; P-1 and SKU-1 match
     * the paths and bodies served in the last test.
     */
    private fun order() = RmaOrder().apply {
        orderId = RmaOrderId("P-1", "1", "BR")
        prodSku = "SKU-1"
        prodName = "Running shoe"
        prodQtd = 1
        type = RmaTypeTitles.TYPE_RETURN
        products = arrayListOf()
    }

    @Test
    fun aSubReasonGoesOnToTheOptionsWithTheReasonOnTheProduct() {
        // One sub-reason, id 7, is listed under reason 3, which setReasonId passes in.
        val sub = RmaReason().apply { id = 7; description = "Too small" }
        val intent = RmaReasonActivity_.RmaReasonIntentBuilder(RuntimeEnvironment.getApplication())
            .setRmaOrder(order()).setReasonId(3).setReasonList(arrayListOf(sub)).get()
        val activity = Robolectric.buildActivity(RmaReasonActivity_::class.java, intent).setup().get()

        val row = activity.itemList.getChildAt(0) as TextView
        assertEquals("Too small", row.text.toString())
        // Picking the sub-reason moves on to RmaOptionActivity_ and writes both ids onto the
        // order's single rma product.
        row.performClick()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(RmaOptionActivity_::class.java.name, next.component?.className)
        val product = (next.getSerializableExtra("mRmaOrder") as RmaOrder).rmaProducts.single()
        // The ids travel as strings: reason 3 becomes "3" and sub-reason 7 becomes "7".
        assertEquals("3", product.rmaReasonId)
        assertEquals("7", product.rmaSubReasonId)
    }

    @Test
    fun aCardPaidOrderOffersTheCardRefundAndConfirmsIt() {
        val rule = RmaRule().apply { paymentsType = listOf("CREDIT_CARD") }
        val intent = RmaOptionActivity_.RmaOptionIntentBuilder(RuntimeEnvironment.getApplication())
            .setRmaOrder(order()).setRmaRule(rule).setSelectedProducts(arrayListOf()).get()
        val activity = Robolectric.buildActivity(RmaOptionActivity_::class.java, intent).setup().get()

        // A card-paid order gets two rows, the voucher first and the card refund second, as the
        // last test's texts show, so index 1 is the card refund.
        assertEquals(2, activity.itemList.childCount)
        activity.itemList.getChildAt(1).performClick()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(RmaConfirmationActivity_::class.java.name, next.component?.className)
        // The chosen option reaches the confirmation screen as the mConfirmationType int extra.
        assertEquals(RmaOptionBaseActivity.OPTION_CARD_REFUND, next.getIntExtra("mConfirmationType", 0))
    }

    /** A return from the order detail: the reason screen hands on the order's rules, so a card-paid order is offered the card refund. */
    @Test
    fun aReturnOfACardPaidOrderOffersTheCardRefund() {
        val app = RuntimeEnvironment.getApplication()
        // The token is put in place through Koin's global context before the order detail makes
        // any request.
        GlobalContext.get().get<Prefs_>().accessToken().put("tok-1")
        RestClient_.getInstance_(app).init(backEnd.start("/ts/customers/secure/me/orders/P-1" to ORDER,
            "/ts/customers/secure/me/orders/P-1/rma/rules" to RULES,
            "/ts/customers/secure/me/rma/reasons" to """[{"id":3,"description":"Too small"}]""").baseUrl())
        val detail = Robolectric.buildActivity(OrderDetailActivity_::class.java, OrderDetailActivity_.OrderDetailBuilder(app).withOrderId("P-1").get()).setup().get()
        // The order detail keeps a button per SKU in cancelButtons; the entry for SKU-1 is the
        // sign that the order and its rules have arrived.
        backEnd.waitFor { detail.cancelButtons["SKU-1"] != null }

        detail.cancelButtons["SKU-1"]!!.performClick()
        // The reason screen is built from the intent the order detail started, so its extras are
        // the ones the app itself wrote.
        val reason = Robolectric.buildActivity(RmaReasonActivity_::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        // Waits for the served reasons list, which holds the single reason with id 3.
        backEnd.waitFor { reason.itemList.childCount == 1 }
        reason.itemList.getChildAt(0).performClick()
        val options = Robolectric.buildActivity(RmaOptionActivity_::class.java, shadowOf(reason).nextStartedActivity).setup().get()

        // Because RULES lists CREDIT_CARD among the payment types, the options read voucher and
        // then card refund.
        assertEquals(listOf(app.getString(R.string.label_voucher_exchange), app.getString(R.string.label_card_exchange)), texts(options.itemList))
    }

    private companion object {
        const val ORDER = """{"order":{"shippings":[{"deliveryId":"D1","products":[{"sku":"SKU-1","productName":"Running shoe","quantity":1}]}]}}"""
        /**
         * Only paymentsType drives the final assertion; the shipping rule lists SKU-1 under
         * delivery D1 with one unit, matching ORDER.
         */
        const val RULES = """{"paymentsType":["CREDIT_CARD"],"shippingsRule":[{"deliveryId":"D1","allowCancel":false,
            "products":[{"sku":"SKU-1","quantityAvailable":1,"allowExchange":true}]}]}"""
    }
}
