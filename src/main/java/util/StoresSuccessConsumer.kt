package util

import com.google.gson.Gson
import talbetra.com.napps.model.checkout.schedule.PaymentMethodTemp
import talbetra.com.napps.model.database.Prefs_

/**
 * Keeps the payment method being chosen at checkout (PaymentMethodTemp) as JSON in the
 * paymentMethodTemp preference.
 */
class StoresSuccessConsumer(private val gson: Gson) {

    /** Null when nothing has been stored yet. */
    fun getPaymentMethodTemp(prefs: Prefs_): PaymentMethodTemp? =
        gson.fromJson(prefs.paymentMethodTemp().get(), PaymentMethodTemp::class.java)

    fun savePaymentMethodTemp(paymentMethodTemp: PaymentMethodTemp, prefs: Prefs_) {
        prefs.edit().paymentMethodTemp().put(gson.toJson(paymentMethodTemp)).apply()
    }
}
