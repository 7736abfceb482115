/*
 * Order data with the amount held as whole cents in an Int; every field may be null.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep

@Keep
data class InformationChangePaymentResponse(
    val orderCode: String?,
    val orderAmountInCents: Int?,
    val ncardOrder: Boolean?,
    val lastCardPayment: LastCardPaymentResponse?,
)
