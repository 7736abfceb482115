/*
 * Pairs an optional SKU with optional price data, both defaulting to null.
 */
package br.com.talbetra.model.request.belvarel

data class Product(
    val sku: String? = null,
    val priceInfo: PriceInfo? = null
)
