/*
 * Forwards a tapped wish product from the list to the wishlist presenter's add-to-cart handling.
 */
package app.wishlist

import br.com.talbetra.wishlist.model.WishProduct
import talbetra.com.napps.wishlist.WishListFragment

class ProductClickHandler(private val fragment: WishListFragment) : (WishProduct?) -> Unit {

    override fun invoke(product: WishProduct?) {
        fragment.wishListPresenter.onAddToCart(product!!)
    }
}
