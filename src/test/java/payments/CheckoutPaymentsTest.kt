/*
 * Tests how CheckoutPayments.getSelectedPayment picks a payment from a checkout response parsed by
 * Gson, with the flag passed as its second argument. A response that has a selectedPayments list
 * and a selectedPayment is read from the list. Without the list, the single selectedPayment is
 * used.
 */
package payments

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import talbetra.com.napps.model.checkout.CheckoutResponse

class CheckoutPaymentsTest {

    private fun response(json: String) = Gson().fromJson(json, CheckoutResponse::class.java)

    /**
     * Holds both a two-entry list (credit card, then gift card) and a single deposit, so each test
     * shows which source wins.
     */
    private val split = response(
        """{"selectedPayments":[{"type":"CREDIT_CARD"},{"type":"GIFT_CARD"}],"selectedPayment":{"type":"DEPOSIT"}}"""
    )

    @Test
    fun theGiftCardEntryWinsWhenAskedFor() {
        // With true, the GIFT_CARD entry is picked although it is second in the list.
        assertEquals("GIFT_CARD", CheckoutPayments.getSelectedPayment(split, true).type)
    }

    @Test
    fun otherwiseTheFirstEntryOfTheList() {
        // With false, the first list entry is picked, not the single selectedPayment.
        assertEquals("CREDIT_CARD", CheckoutPayments.getSelectedPayment(split, false).type)
    }

    @Test
    fun withoutAListTheSingleSelectedPayment() {
        val single = response("""{"selectedPayment":{"type":"DEPOSIT"}}""")
        // With no list, the single payment is returned even when the flag is true.
        assertEquals("DEPOSIT", CheckoutPayments.getSelectedPayment(single, true).type)
    }
}
