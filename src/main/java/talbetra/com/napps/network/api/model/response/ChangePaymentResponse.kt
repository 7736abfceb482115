/*
 * Payment-change result with order code, customer email, request date and card details, every
 * field nullable.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep

@Keep
data class ChangePaymentResponse (
    val orderCode: String?,
    val customerEmail: String?,
    val requestDate: String?,
    val card: CardChangePaymentResponse?
)
