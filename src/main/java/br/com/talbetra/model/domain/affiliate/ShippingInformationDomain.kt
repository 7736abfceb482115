/*
 * Holds a product's shipping label, SKU code and free-shipping flag.
 */
package br.com.talbetra.model.domain.affiliate

data class ShippingInformationDomain(
    val label: String? = "",
    val skuCode: String? = "",
    val freeShipping: Boolean = false
)
