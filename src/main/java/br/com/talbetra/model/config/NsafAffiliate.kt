/*
 * Describes one affiliate by name, a regex string and its expiration days.
 */
package br.com.talbetra.model.config

import androidx.annotation.Keep

@Keep
data class NsafAffiliate(
    var name: String,
    var regex: String,
    var expirationDays: Int
)
