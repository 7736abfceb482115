/*
 * Copies an added cart item, keeping only the personalizations whose value is non-empty.
 */
package app.cart2

import app.cart.addtocart.AddToCartItem
import talbetra.com.napps.model.pdp.ProductPersonalizationDomain

/**
 * Remove todas as personalizações que não estiverem preenchidas
 */
internal class PersonalizedCartItemFilter : CartItemFilter {

    override fun filterPersonalizations(item: AddToCartItem, personalizations: List<ProductPersonalizationDomain>): AddToCartItem {
        // The seller check reads only the first entry, so an empty list or one from another seller
        // returns the item untouched.
        if (personalizations.isNotEmpty() && item.sellerId == personalizations.first().sellerIdSelected) {
            return item.copy(
                    personalizations = personalizations.filter { !it.value.isNullOrEmpty() })
        }
        return item
    }
}
