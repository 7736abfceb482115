/*
 * Forwards a wish-list remove action to the fragment's presenter.
 */
package app.wishlist

import br.com.talbetra.wishlist.model.WishProduct
import talbetra.com.napps.wishlist.WishListFragment

internal class ProductRemoveHandler(private val fragment: WishListFragment) :
    (WishProduct?) -> Unit {
    override fun invoke(product: WishProduct?) {
        // The product must not be null here; a null argument throws NullPointerException before
        // the presenter is reached.
        fragment.wishListPresenter.onRemoveProduct(product!!)
    }
}
