/*
 * Holds one personalization option's sku, type, label, input character limit and price in cents.
 */
package br.com.talbetra.uicomponents.personalizationinput.model

import androidx.annotation.Keep

@Keep
data class PersonalizationViewModel(
    val sku: String,
    val type: String,
    val label: String,
    val maxCharsInput: Int,
    val priceInCents: Int
)
