/*
 * Holds amounts in cents and installment options for a first purchase, kept intact by shrinking.
 */
package talbetra.com.napps.checkout.ncard.firstpurchase

import androidx.annotation.Keep
import talbetra.com.napps.model.checkout.Installment

@Keep
data class NcardFirstPurchaseData(
    val limitInCents: Long,
    val installments: List<Installment>,
    val discountValueInCents: Long
)
