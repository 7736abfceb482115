/*
 * Domain record for one question category, whose fields have no defaults and must all be given.
 */
package br.com.talbetra.bravovel.domain.model

import androidx.annotation.Keep

@Keep
data class Question(
    val icon: String,
    val nameCategory: String,
    val typeCategory: String,
    val typeShape: String,
    val typeAction: String,
    val descriptionCategory: String
)
