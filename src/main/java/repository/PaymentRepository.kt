package repository

import talbetra.com.napps.model.checkout.CheckoutResponse
import talbetra.com.napps.model.checkout.schedule.PaymentMethodTemp
import talbetra.com.napps.model.database.Prefs_
import util.StoresSuccessConsumer

/**
 * The checkout and the payment method being chosen, as kept in prefs by StoresSuccessConsumer,
 * for the card form.
 */
class PaymentRepository(private val checkoutHelper: StoresSuccessConsumer, private val prefs: Prefs_) {

    /** The checkout saved last; null when none. */
    fun getCheckoutTemp(): CheckoutResponse? =
        checkoutHelper.gson.fromJson(prefs.checkout().get(), CheckoutResponse::class.java)

    fun getPaymentMethodTemp(): PaymentMethodTemp? = checkoutHelper.getPaymentMethodTemp(prefs)

    fun savePaymentMethod(paymentMethodTemp: PaymentMethodTemp) {
        checkoutHelper.savePaymentMethodTemp(paymentMethodTemp, prefs)
    }

    fun saveCheckoutResponse(checkoutResponse: CheckoutResponse) {
        checkoutHelper.saveCheckout(checkoutResponse, prefs)
    }
}
