/*
 * Records a registration event as a uuid and timestamp, both defaulting to empty strings.
 */
package br.com.talbetra.analytics.firebase.model

import androidx.annotation.Keep

@Keep
data class DispatchRegister(var uuid: String = "", var timestamp: String = "")
