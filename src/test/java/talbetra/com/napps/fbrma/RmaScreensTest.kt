/*
 * Exercises the cancel and return screens under Robolectric. Most tests start a local HTTP server
 * through serve, which answers one path with a body and everything else with 404. They point
 * either services Retrofit or the RestClient_ instance at it and stop it in finally. The cases are
 * the cancel list driven by the delivery's rule, the account refund's round trip through
 * RmaAccountActivity_ back to the option screen, the confirmation's success, refusal and
 * unreachable-server outcomes, and CancelItemAdapter's rule check on its own.
 */
package talbetra.com.napps.fbrma

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import cancelitem.CancelItemAdapter
import com.google.gson.Gson
import com.shoestock.R
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import rmaoptionbase.RmaOptionBaseActivity
import talbetra.com.napps.fbrma.rmaaccount.RmaAccountActivity_
import talbetra.com.napps.fbrma.rmaaccount.bankdata.BankDataPresenter
import talbetra.com.napps.fbrma.rmaaccount.model.BankData
import talbetra.com.napps.fbrma.rmacancelitem.RmaCancelItemActivity_
import talbetra.com.napps.fbrma.rmacompleted.RmaCompletedActivity_
import talbetra.com.napps.fbrma.rmaconfirmation.RmaConfirmationActivity_
import talbetra.com.napps.fbrma.rmaoption.RmaOptionActivity_
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.model.myorders.OrderProduct
import talbetra.com.napps.model.rma.RmaOrder
import talbetra.com.napps.model.rma.RmaOrderId
import talbetra.com.napps.model.rma.RmaRule
import talbetra.com.napps.model.rma.RmaShippingRule
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.startLocalBackEnd
import talbetra.com.napps.splash.useServicesRetrofitAt
import talbetra.com.napps.splash.waitFor
import utils.RmaTypeTitles

/**
 * The cancel and return screens as the order detail and the option screen open them, with the
 * back end's replies served by a local server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class RmaScreensTest {

    /**
     * A getter, so each use reads the current Robolectric application rather than one captured
     * when the test instance was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Two products with one unit each under delivery D1, matching the rma-rule path the first test
     * serves.
     */
    private fun order(type: Int) = RmaOrder().apply {
        orderId = RmaOrderId("P-1", "1", "BR")
        deliveryId = "D1"
        prodSku = "SKU-1"
        prodName = "Running shoe"
        prodQtd = 1
        this.type = type
        products = arrayListOf(
            OrderProduct().apply { sku = "SKU-1"; productName = "Running shoe"; quantity = 1 },
            OrderProduct().apply { sku = "SKU-2"; productName = "Sandal"; quantity = 1 }
        )
    }

    @Test
    fun theDeliveryRuleDecidesWhatCanBeCancelledAndContinueTakesTheChosenProducts() {
        // Cancelling is allowed for the delivery, but only SKU-1 has a unit available; SKU-2 has
        // none.
        val server = serve("/ts/customers/secure/me/orders/P-1/deliveries/D1/rma-rule",
            """{"deliveryId":"D1","allowCancel":true,"products":[{"sku":"SKU-1","quantityAvailable":1},{"sku":"SKU-2","quantityAvailable":0}]}""")
        try {
            useServicesRetrofitAt(server.baseUrl())
            val intent = RmaCancelItemActivity_.StarterBuilder(app)
                .setRmaOrder(order(RmaTypeTitles.TYPE_CANCEL)).setRmaRule(RmaRule()).get()
            val activity = Robolectric.buildActivity(RmaCancelItemActivity_::class.java, intent).setup().get()
            // Yields null while row i is not laid out yet, which lets the wait below poll without
            // failing.
            val row = { i: Int -> activity.productList.getChildAt(i) as CheckBox? }
            // SKU-2's row turning disabled is the sign that the rule has been applied; until then
            // every row can be picked, as the last test shows.
            waitFor { row(1)?.isEnabled == false }

            assertEquals("Running shoe", row(0)!!.text.toString())
            assertTrue(row(0)!!.isEnabled)
            // Only the shoe is checked, so Continue hands on just SKU-1 as selectedProducts.
            row(0)!!.performClick()
            activity.findViewById<View>(R.id.cancel_order_continue).performClick()

            val next = shadowOf(activity).nextStartedActivity
            assertEquals(RmaOptionActivity_::class.java.name, next.component?.className)
            @Suppress("UNCHECKED_CAST")
            val chosen = next.getSerializableExtra("selectedProducts") as ArrayList<OrderProduct>
            assertEquals(listOf("SKU-1"), chosen.map { it.sku })
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun anAccountRefundAsksForTheBankAccountAndTheConfirmationGetsIt() {
        // With BANK_SLIP as the payment type, the second option row is the account refund, which
        // asks for bank data.
        val rule = RmaRule().apply { paymentsType = listOf("BANK_SLIP") }
        val intent = RmaOptionActivity_.RmaOptionIntentBuilder(app)
            .setRmaOrder(order(RmaTypeTitles.TYPE_RETURN)).setRmaRule(rule).setSelectedProducts(arrayListOf()).get()
        val options = Robolectric.buildActivity(RmaOptionActivity_::class.java, intent).setup().get()
        options.itemList.getChildAt(1).performClick()
        // Read as a for-result start, because the option screen waits for the bank data to come
        // back.
        val asked = shadowOf(options).nextStartedActivityForResult
        assertEquals(RmaAccountActivity_::class.java.name, asked.intent.component?.className)

        val account = Robolectric.buildActivity(RmaAccountActivity_::class.java, asked.intent).setup().get()
        account.findViewById<View>(R.id.rma_account_continue).performClick()
        // Pressing continue on an empty form must leave the activity open.
        assertFalse("an empty form stays open", account.isFinishing)
        listOf(R.id.bank_data_bank_editText to "001 - Bank", R.id.bank_data_agency_editText to "0001",
            R.id.bank_data_account_editText to "12345", R.id.bank_data_account_digit_editText to "6",
            R.id.bank_data_cpf_editText to "52998224725", R.id.bank_data_name_editText to "Ana Souza")
            .forEach { (id, text) -> account.findViewById<EditText>(id).setText(text) }
        // Every field is filled first, then the checking account type is picked.
        account.findViewById<RadioButton>(R.id.bank_data_account_type_checking_radioButton).performClick()
        account.findViewById<View>(R.id.rma_account_continue).performClick()

        // A valid form finishes with RESULT_OK and returns the BankData under bankData; "12345"
        // and "6" join as "12345-6".
        assertTrue(account.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(account).resultCode)
        val result = shadowOf(account).resultIntent
        val bank = result.getSerializableExtra("bankData") as BankData
        assertEquals("12345-6", bank.account)
        assertEquals(BankDataPresenter.CHECKING, bank.accountType)

        // Feeds the account screen's result back to the option screen, which then starts the
        // confirmation carrying the same BankData.
        shadowOf(options).receiveResult(asked.intent, Activity.RESULT_OK, result)
        val confirmation = shadowOf(options).nextStartedActivity
        assertEquals(RmaConfirmationActivity_::class.java.name, confirmation.component?.className)
        assertEquals(bank, confirmation.getSerializableExtra("bankData"))
    }

    @Test
    fun aConfirmedReturnOpensTheCompletedScreenWithTheBackEndsProtocol() {
        // The post to the RMA path succeeds with a protocol and an email, and the completed screen
        // shows both through its format strings.
        val server = serve("/ts/customers/secure/me/rma", """{"protocol":"RMA-998","email":"ana@example.com"}""")
        try {
            RestClient_.getInstance_(app).init(server.baseUrl())
            val confirmation = openReturnConfirmation()
            confirmation.confirmButton.performClick()
            // The wait covers the request's round trip, since the confirmation finishes only once
            // the back end has answered.
            waitFor { confirmation.isFinishing }

            val next = shadowOf(confirmation).nextStartedActivity
            assertEquals(RmaCompletedActivity_::class.java.name, next.component?.className)
            val completed = Robolectric.buildActivity(RmaCompletedActivity_::class.java, next).setup().get()
            assertEquals(app.getString(R.string.rma_completed_protocol, "RMA-998"), completed.protocolMessage.text.toString())
            assertEquals(app.getString(R.string.rma_completed_email_voucher, "ana@example.com"), completed.emailMessage.text.toString())
        } finally {
            server.stop(0)
            RestClient_.getInstance_(app).init()
        }
    }

    @Test
    fun aRequestTheBackEndRefusesShowsTheErrorAndOpensNothing() {
        // Nothing is served at the RMA path, so the confirm request gets a 404.
        val server = serve("/elsewhere", "{}")
        try {
            RestClient_.getInstance_(app).init(server.baseUrl())
            val confirmation = openReturnConfirmation()
            confirmation.confirmButton.performClick()
            waitFor { confirmation.emptyView.visibility == View.VISIBLE }

            // A refusal swaps the confirmation layout for the empty view and leaves the button
            // enabled. The screen does not finish and starts no activity.
            assertEquals(View.GONE, confirmation.confirmationLayout.visibility)
            assertTrue("the button can be pressed again", confirmation.confirmButton.isEnabled)
            assertFalse(confirmation.isFinishing)
            assertNull(shadowOf(confirmation).nextStartedActivity)
        } finally {
            server.stop(0)
            RestClient_.getInstance_(app).init()
        }
    }

    @Test
    fun aConfirmWhileTheBackEndIsUnreachableShowsTheErrorAndTryAgainSendsItOnceItIsBack() {
        // A server that is started and stopped at once leaves an address that refuses connections,
        // standing for an unreachable back end.
        val closed = serve("/", "{}").also { it.stop(0) }
        val server = serve("/ts/customers/secure/me/rma", """{"protocol":"RMA-998","email":"ana@example.com"}""")
        try {
            RestClient_.getInstance_(app).init(closed.baseUrl())
            val confirmation = openReturnConfirmation()
            confirmation.confirmButton.performClick()
            waitFor { confirmation.emptyView.visibility == View.VISIBLE }
            // The error names rma_error_message and offers a try_again action.
            assertEquals(app.getString(R.string.rma_error_message), confirmation.emptyView.messageText!!.text.toString())
            assertEquals(app.getString(R.string.try_again), confirmation.emptyView.actionButton!!.text.toString())

            // The client is pointed at the live server before the retry, so the try-again action
            // sends the request again and this time finishes into RmaCompletedActivity_.
            RestClient_.getInstance_(app).init(server.baseUrl())
            confirmation.emptyView.actionButton!!.performClick()
            waitFor { confirmation.isFinishing }
            assertEquals(RmaCompletedActivity_::class.java.name, shadowOf(confirmation).nextStartedActivity.component?.className)
        } finally {
            server.stop(0)
            RestClient_.getInstance_(app).init()
        }
    }

    /** Until the delivery's rule comes every product can be picked; a delivery that can't be cancelled lets none. */
    @Test
    fun withNoRuleYetEveryProductCanBePickedAndAnUncancellableDeliveryLetsNone() {
        // With null as the second argument and no shipping rule set yet, the adapter lets SKU-1 be
        // picked.
        val adapter = CancelItemAdapter(app, null)
        val shoe = OrderProduct().apply { sku = "SKU-1" }
        assertTrue(adapter.canCancel(shoe))
        // Once a rule with allowCancel false is set, SKU-1 can't be picked even though it has a
        // unit available.
        adapter.setShippingRule(Gson().fromJson(
            """{"allowCancel":false,"products":[{"sku":"SKU-1","quantityAvailable":1}]}""", RmaShippingRule::class.java))
        assertFalse(adapter.canCancel(shoe))
    }

    /** The confirmation of a return refunded as a voucher, as the option screen opens it. */
    private fun openReturnConfirmation(): RmaConfirmationActivity_ {
        // A voucher return with no selected products; the builder methods fill the extras the
        // confirmation screen reads.
        val intent = RmaConfirmationActivity_.RmaConfirmationActivityBuilder(app)
            .rmaOrder(order(RmaTypeTitles.TYPE_RETURN)).selectedProducts(arrayListOf())
            .confirmationType(RmaOptionBaseActivity.OPTION_VOUCHER).get()
        return Robolectric.buildActivity(RmaConfirmationActivity_::class.java, intent).setup().get()
    }

    /** A local back end that answers BODY at PATH and 404 elsewhere. */
    private fun serve(path: String, body: String): HttpServer = startLocalBackEnd { exchange ->
        if (exchange.requestURI.path == path) 200 to body else 404 to ""
    }
}
