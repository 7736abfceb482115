/*
 * Remote config value giving how many suggestions to request.
 */
package br.com.talbetra.remoteconfig.model

import androidx.annotation.Keep

@Keep
data class DordeTro(
    val suggestionQuantityToRequest: Int
)
