/*
 * Card details for a payment change: masked number, brand, installment count, and installment and
 * total values in cents, all nullable.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep

@Keep
data class CardChangePaymentResponse (
    val maskedNumber: String?,
    val brand: String?,
    val installmentsNumber: Int?,
    val installmentValueInCents: Int?,
    val totalValueInCents: Int?
)
