/*
 * Starts the generated payment method activity with a new credit card payment passed through its
 * ActivityBuilder, presses checkout with the card fields empty, and checks that the card input
 * keeps the CREDIT_CARD method, flags the number field and leaves the screen open.
 */
package talbetra.com.napps.checkout.payment

import com.shoestock.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import talbetra.com.napps.model.checkout.Payment
import talbetra.com.napps.splash.AppStartTest

@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class CheckoutPaymentMethodActivityTest {

    @Test
    fun continuingWithAnEmptyCardFormFlagsTheNumberAndStays() {
        val app = RuntimeEnvironment.getApplication()
        val intent = CheckoutPaymentMethodActivity_.ActivityBuilder(app).payment(Payment.creditCardPaymentCreate()).get()

        val activity = Robolectric.buildActivity(CheckoutPaymentMethodActivity_::class.java, intent).setup().get()
        // The checkout click reaches the card input's validation, which sets the error checked
        // below.
        activity.checkoutButton.performClick()

        assertEquals("CREDIT_CARD", activity.cardInput.payment.method)
        // Only the number field's error is checked; other fields may or may not be flagged.
        assertEquals(app.getString(R.string.card_invalid_number), activity.cardInput.numberInput.error?.toString())
        assertFalse(activity.isFinishing)
    }
}
