/*
 * Holds two required string settings for exchange sales, neither with a default.
 */
package br.com.talbetra.remoteconfig.model

import androidx.annotation.Keep

@Keep
data class ExchangeSalesConfig(
    val sizePage: String,
    val returnTimeAnalysis: String
)
