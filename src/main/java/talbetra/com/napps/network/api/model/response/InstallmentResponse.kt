/*
 * Store and brand data with an amount in cents; the list may be null, though its element type is
 * declared non-null.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep

@Keep
data class InstallmentResponse(
    val storeId: String?,
    val brandName: String?,
    val amountInCents: Int?,
    val installments: List<InstallmentsAvailable>?
)
