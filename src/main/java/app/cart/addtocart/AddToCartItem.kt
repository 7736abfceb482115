/*
 * Holds one cart line. Only SKU and seller are required; quantity defaults to one, the discount
 * flag to false, and personalizations and closeness to empty values.
 */
package app.cart.addtocart

import br.com.talbetra.model.domain.torderel.ItemClosenessDomain

import talbetra.com.napps.model.pdp.ProductPersonalizationDomain

data class AddToCartItem(
    val sku: String,
    val quantity: Int = 1,
    val sellerId: String,
    val interactiveDiscount: Boolean = false,
    val personalizations: List<ProductPersonalizationDomain> = emptyList(),
    val itemCloseness: ItemClosenessDomain = ItemClosenessDomain()
)
