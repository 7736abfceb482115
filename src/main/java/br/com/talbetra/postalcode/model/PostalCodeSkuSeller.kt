/*
 * Pairs a SKU with a seller ID for postal-code eligibility lookups.
 */
package br.com.talbetra.postalcode.model

import androidx.annotation.Keep

@Keep
data class PostalCodeSkuSeller(
    val sku: String,
    val sellerId: String
)
