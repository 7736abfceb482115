/*
 * Groups a nullable product list under an optional id and provider.
 */
package br.com.talbetra.model.request.belvarel

data class ProductShowcases(
    val id: String? = null,
    val provider: String? = null,
    val products: List<Product>? = null
)
