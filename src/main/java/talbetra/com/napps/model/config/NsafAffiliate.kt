/*
 * Names an affiliate with a regex pattern string and its own expiration in days.
 */
package talbetra.com.napps.model.config

import androidx.annotation.Keep

@Keep
data class NsafAffiliate(
    var name: String,
    var regex: String,
    var expirationDays: Int)
