/*
 * Handles a wish product's attribute selection by saving the position and option on the fragment,
 * adding the converted option to the cart, then reporting the option's sku.
 */
package app.wishlist

import app.cart.addtocart.fromAttributeOption
import br.com.talbetra.wishlist.ui.model.WishProductAttributeSelected
import talbetra.com.napps.wishlist.WishListFragment

class AttributeSelectedHandler(private val fragment: WishListFragment) :
    (WishProductAttributeSelected) -> Unit {

    override fun invoke(wishAttr: WishProductAttributeSelected) {
        fragment.selectedPosition = wishAttr.position
        fragment.attributeOption = wishAttr.optionSelected
        // Reads the option back from the fragment field assigned just above, so that assignment
        // must come first.
        fragment.cartPresenter.addToCart(
            fragment.attributeOption.fromAttributeOption()
        )
        fragment.wishListPresenter.sendAddToCartEvent(
            fragment.attributeOption.sku
        )
    }
}
