/*
 * Describes a pre-approval result: the flag, expiry dates kept as strings, store and uuid
 * identifiers, two statuses and a list of errors.
 */
package talbetra.com.napps.network.api.model.response.ncard

import androidx.annotation.Keep

@Keep
data class NcardPreApprovedResponse(
    val preApproved: Boolean? = null,
    val expirationDate: String? = null,
    val errors: List<NcardErrorsResponse>? = null,
    val preApprovedRequestExpirationDate: String? = null,
    val storeId: String? = null,
    val uuid: String? = null,
    val status: String? = null,
    val ncardStatus: String? = null,
    val openSeaRefusedExpirationDate: String? = null
)
