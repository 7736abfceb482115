package app.cart2

import app.cart.addtocart.AddToCartItem
import talbetra.com.napps.model.pdp.ProductPersonalizationDomain

/**
 * Returns the item to add, holding only the kept personalizations.
 */
interface CartItemFilter {

    /**
     * Filtra as personalizações preenchidas do item adicionado.
     */
    fun filterPersonalizations(item: AddToCartItem, personalizations: List<ProductPersonalizationDomain>): AddToCartItem
}
