/*
 * Holds an optional description and highlighted text, both defaulting to empty strings.
 */
package br.com.talbetra.ncard.model

import androidx.annotation.Keep

@Keep
data class HeaderData(
    val description: String? = "",
    val highlighted: String? = ""
)
