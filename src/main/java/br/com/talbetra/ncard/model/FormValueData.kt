/*
 * Pairs a nullable id with a nullable display value, both defaulting to empty.
 */
package br.com.talbetra.ncard.model

import androidx.annotation.Keep

@Keep
data class FormValueData(
    val id: String? = "",
    val value: String? = ""
)
