/*
 * Pre-approval status; both expiration dates default to empty strings when the constructor omits
 * them, while preApproved has no default.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep

@Keep
data class SurprisedNCardResponse(
    val preApproved: Boolean?,
    val expirationDate: String? = "",
    val preApprovedRequestExpirationDate: String? = "",
)
