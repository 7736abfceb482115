/*
 * Holds a SKU and whether it qualifies for free shipping.
 */
package br.com.talbetra.postalcode.model

import androidx.annotation.Keep

@Keep
data class EligibleSku(
    val sku: String,
    val freeShipping: Boolean
)
