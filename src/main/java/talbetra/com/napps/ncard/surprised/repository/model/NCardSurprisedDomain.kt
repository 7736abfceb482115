/*
 * Immutable record of ncard pre-approval state. When a value is not given, booleans default to
 * false, timestamps to -1 and the status to an empty string.
 */
package talbetra.com.napps.ncard.surprised.repository.model

import androidx.annotation.Keep

@Keep
data class NCardSurprisedDomain(
    val preApproved: Boolean = false,
    val preApprovedRequestExpirationDate: Long = -1,
    val expirationDate: Long = -1,
    val isDismissedFloater: Boolean = false,

    val ncardStatus: String = "",
    val openSeaRefusedExpirationDate: Long = -1
)
