/*
 * Pairs a nullable list of affiliate rules with a default expiration in days.
 */
package talbetra.com.napps.model.config

import androidx.annotation.Keep

@Keep
data class Nsaf(
    var affiliates: List<NsafAffiliate>?,
    var defaultExpirationDays: Int)
