/*
 * Carries a search event's term and timestamp, both empty by default.
 */
package br.com.talbetra.analytics.firebase.model

import androidx.annotation.Keep

@Keep
data class DispatchSearch(
    var term: String = "",
    var timestamp: String = ""
)
