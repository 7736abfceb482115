/*
 * Pairs an amount in cents with a card brand name.
 */
package talbetra.com.napps.network.api.model.request

import androidx.annotation.Keep

@Keep
data class InstallmentRequest(val amountInCents: Int, val brandName: String)
