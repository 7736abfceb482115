/*
 * Immutable SKU record with a free-shipping flag and modality names.
 */
package br.com.talbetra.model.domain.postalcode

import androidx.annotation.Keep

@Keep
data class EligibleSku(
    val sku: String,
    val freeShipping: Boolean,
    val modalities: List<String>
)
