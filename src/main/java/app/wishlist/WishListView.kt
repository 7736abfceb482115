/*
 * Declares the contract for the wish-list component: lifecycle calls, analytics events, product
 * display, and the user actions tap, attribute choice, removal, retry and add to cart.
 */
package app.wishlist

import br.com.talbetra.wishlist.model.WishProduct

interface WishListView {
    fun onStart()
    fun onResume()
    fun detachView()

    fun sendWishListViewEvent(wishList: List<WishProduct>?)
    fun sendAddToCartEvent(label: String)
    fun showProducts(label: String, wishProducts: List<WishProduct>)
    fun onProductTapped(product: WishProduct)
    fun onAttributeSelected(attribute: Int)
    fun onRemoveProduct(product: WishProduct)
    fun onRetry()
    fun onAddToCart(product: WishProduct)
    fun showEmptyState()
    fun removeItemAt(position: Int)
    fun showErrorMessage(message: String?)
    fun hideLoading()
}
