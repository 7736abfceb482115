/*
 * Holds one answer option as non-null fields, which the response mapper fills.
 */
package br.com.talbetra.bravovel.domain.model

import androidx.annotation.Keep

@Keep
data class Answer(
    val id: String,
    val code: Int,
    val name: String,
    val image: String,
    val value: String,
    val type: String
)
