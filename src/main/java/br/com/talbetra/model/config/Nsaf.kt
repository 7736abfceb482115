/*
 * Holds an optional affiliate list and a default number of expiration days.
 */
package br.com.talbetra.model.config

import androidx.annotation.Keep

@Keep
data class Nsaf(
    var affiliates: List<NsafAffiliate>?,
    var defaultExpirationDays: Int
)
