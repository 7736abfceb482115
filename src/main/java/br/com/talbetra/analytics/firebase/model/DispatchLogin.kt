/*
 * Holds a login event's uuid, method and timestamp, each defaulting to empty.
 */
package br.com.talbetra.analytics.firebase.model

import androidx.annotation.Keep

@Keep
data class DispatchLogin(
    var uuid: String = "",
    var method: String = "",
    var timestamp: String = ""
)
