/*
 * Pairs a phone's type label with its number, both nullable.
 */
package br.com.talbetra.model.response.softLogin

import androidx.annotation.Keep

@Keep
data class Phone(
    val type: String?,
    val number: String?
)
