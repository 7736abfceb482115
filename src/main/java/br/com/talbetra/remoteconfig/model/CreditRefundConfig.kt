/*
 * Holds a single refund rule as text.
 */
package br.com.talbetra.remoteconfig.model

import androidx.annotation.Keep

@Keep
data class CreditRefundConfig(
    val rule: String
)
