/*
 * Checks what the order confirmation screen shows for different finished checkouts. open builds a
 * CheckoutResponse from JSON, placing the given payment object as selectedPayment and an optional
 * benefit fragment inside the single item. It hands the response to the generated intent builder
 * and drives the activity up to visible. The tests then read which containers are shown for
 * billet, OXXO and card payments. They also check that the Multiplus points button is disabled
 * after the presenter handles a null response, and that turning on the toggle shows the points an
 * item earns.
 */
package talbetra.com.napps.checkout.confirmation

import android.view.View
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import talbetra.com.napps.model.checkout.CheckoutResponse
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.turnOnToggles

/**
 * The order confirmation, opened through its own intent builder with a finished checkout.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class ConfirmationActivityTest {

    /**
     * benefit is spliced into the item object right after its custom array, so a non-empty value
     * must start with a comma.
     */
    private fun open(payment: String, benefit: String = ""): ConfirmationActivity_ {
        val response = Gson().fromJson(
            """{"orderId":{"code":"P-77","country":"BR"},"selectedPayment":$payment,
               "customer":{"email":"ana@example.com"},"totalPrice":{"finalInCents":15990},
               "freightTotalPrice":{"finalInCents":990},
               "sellerFreightItems":[{"items":[{"sku":"ABC12345","name":"Tenis","quantity":1,
                   "prices":{"finalInCents":15000},"custom":[{"key":"Tamanho","label":"42"}]$benefit}]}]}""",
            CheckoutResponse::class.java
        )
        val intent = ConfirmationActivity_.ConfirmationIntentBuilder(RuntimeEnvironment.getApplication())
            .setConfirmResponse(response).get()
        // The lifecycle is run through visible(), so the screen is shown as it would be on a
        // device before its views are checked.
        return Robolectric.buildActivity(ConfirmationActivity_::class.java, intent).create().start().resume().visible().get()
    }

    @Test
    fun aBilletOrderShowsItsBarCodeAndNoEmail() {
        val activity = open("""{"type":"BILLING_SLIP","valueInCents":15990,"bankSlipData":{"barCode":"23790.12345"}}""")

        assertEquals(View.VISIBLE, activity.billetContainer.visibility)
        val message = activity.billetExpirationView.text.toString()
        // The billet message must contain both the bar code and the order code P-77 from the
        // response.
        assertTrue(message, message.contains("23790.12345") && message.contains("P-77"))
        assertEquals(View.GONE, activity.cardContainer.visibility)
        assertEquals(View.GONE, activity.emailView.visibility)
    }

    @Test
    fun anOxxoOrderWithoutOxxoDataStillOpens() {
        val activity = open("""{"type":"OXXO","valueInCents":15990}""")

        assertEquals(View.GONE, activity.oxxoContainer.visibility)
    }

    @Test
    fun aCardPaymentShowsTheEmailOnlyWhenItPaidSomething() {
        val paid = open("""{"type":"CREDIT_CARD","valueInCents":15990}""")
        assertEquals(View.VISIBLE, paid.cardContainer.visibility)
        assertTrue(paid.emailView.text.toString().contains("ana@example.com"))

        // The same card payment with a value of 0 must hide both the card container and the email
        // line.
        val zero = open("""{"type":"CREDIT_CARD","valueInCents":0}""")
        assertEquals(View.GONE, zero.cardContainer.visibility)
        assertEquals(View.GONE, zero.emailView.visibility)
    }

    @Test
    fun creditedMultiplusPointsCantBeAskedForAgain() {
        val activity = open("""{"type":"CREDIT_CARD","valueInCents":15990}""")
        assertTrue(activity.receiveMultiplusPointsButton.isEnabled)

        // handleResponse is called directly with null, and the button must be disabled afterwards.
        activity.presenter.handleResponse(null)

        assertFalse(activity.receiveMultiplusPointsButton.isEnabled)
    }

    /** With the store's multiplus toggle on (toggle 9), the Multiplus points the items earn are shown. */
    @Test
    fun theMultiplusToggleShowsThePointsTheItemsEarn() {
        // The toggle is turned on before open, so it is already set when the screen is created.
        turnOnToggles("multiplus")
        val activity = open("""{"type":"CREDIT_CARD","valueInCents":15990}""",
            ""","benefit":{"rewardPoints":{"provider":"MULTIPLUS","points":150}}""")

        assertEquals(View.VISIBLE, activity.multiplusFullContainer.visibility)
        // The title is built from the rewardPoints value of 150 in the item's benefit.
        assertEquals("You earned 150 points", activity.multiplusTitleView.text.toString())
    }
}
