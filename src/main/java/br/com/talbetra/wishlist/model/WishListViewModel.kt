/*
 * Holds a wish product, its list position and the callbacks run on tap, removal and send-to-cart.
 */
package br.com.talbetra.wishlist.model

import br.com.talbetra.wishlist.ui.model.WishProductAttributeSelected

data class WishListViewModel(
    val product: WishProduct,
    val position: Int,
    val tapAction: (WishProduct) -> Unit,
    val removeAction: (WishProduct) -> Unit,
    val sendToCartAction: (WishProductAttributeSelected) -> Unit
)
