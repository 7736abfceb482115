/*
 * Non-null payment snapshot whose defaults form the unavailable case: invalidated type and method,
 * zero amounts, no installments, not available.
 */
package talbetra.com.napps.model.checkout

data class TempPayment(
    val used: Boolean = true,
    val typePayment: String = "INVALIDATED",
    val methodPayment: String = "INVALIDATED",
    val limitInCents: Int = 0,
    val paymentValueInCents: Int = 0,
    val installments: List<Installment> = arrayListOf(),
    val isAvailable: Boolean = false,
    val discountValueInCents: Int = 0
)
