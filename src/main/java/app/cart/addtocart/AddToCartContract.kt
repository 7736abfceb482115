/*
 * Declares the add-to-cart call, where personalizations default to empty, and an unbind call.
 */
package app.cart.addtocart

import talbetra.com.napps.model.pdp.ProductPersonalizationDomain

interface AddToCartContract {
    fun addToCart(addToCartItem: AddToCartItem, personalizations: List<ProductPersonalizationDomain> = emptyList())
    fun unbind()
}
