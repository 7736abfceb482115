/*
 * One selectable option, with its own SKU, seller, availability flag and two integer prices.
 */
package br.com.talbetra.upsell.model

data class AttributeOption(
    var available: Boolean = false,
    val description: String = "",
    val sku: String = "",
    val sellerId: String = "",
    val originalPrice: Int = -1,
    val salePrice: Int = -1
)
