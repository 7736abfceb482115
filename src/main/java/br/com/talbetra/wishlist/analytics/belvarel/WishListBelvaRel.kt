/*
 * Contract for firing the wishlist view and add-to-cart analytics events.
 */
package br.com.talbetra.wishlist.analytics.belvarel

import br.com.talbetra.model.request.belvarel.ProductDetails

interface WishListBelvaRel {

    fun sendWishListViewEvent(productDetails: List<ProductDetails>?)

    fun sendAddToCartEvent(sku: String)
}
