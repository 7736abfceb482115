/*
 * Holds a single integer, cart, read from the JSON key "cart".
 */
package br.com.talbetra.remoteconfig.model

import androidx.annotation.Keep

@Keep
data class RecommendationsConfig(
    val cart: Int
)
