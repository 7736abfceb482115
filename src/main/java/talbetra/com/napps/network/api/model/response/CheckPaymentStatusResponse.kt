/*
 * Holds a payment status reply; every field is nullable with a default, so the class can be built
 * with no arguments.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep

@Keep
data class CheckPaymentStatusResponse(
    val allowChangePayment: Boolean? = false,
    val numberOfTries: Int? = 0,
    val orderCode: String? = "",
    val lastChangePaymentRequest: String? = ""
)
