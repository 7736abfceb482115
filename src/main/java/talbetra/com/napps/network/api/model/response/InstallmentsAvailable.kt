/*
 * Pairs an installment count with an amount in cents; either may be null.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep

@Keep
data class InstallmentsAvailable(
    val numberOfInstallments: Int?,
    val amountInCents: Int?
)
