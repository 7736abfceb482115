/*
 * Holds nullable details of a card payment: country, masked number, brand, installment count and
 * value in cents, and fingerprint.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep

@Keep
data class LastCardPaymentResponse(
    val country: String?,
    val maskedNumber: String?,
    val brand: String?,
    val installmentsNumber: Int?,
    val installmentValueInCents: Int?,
    val fingerPrint: String?
)
