/*
 * Wraps one optional product with an optional quantity, both defaulting to null.
 */
package br.com.talbetra.model.request.belvarel

data class ProductDetails(
    val product: Product? = null,
    val quantity: Int? = null
)
