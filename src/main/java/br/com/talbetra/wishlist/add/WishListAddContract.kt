/*
 * Contract pairing a view that shows add or remove failures by list position with an interactor
 * that toggles or checks favorites; the view's two check methods default to no-ops.
 */
package br.com.talbetra.wishlist.add

import br.com.talbetra.model.response.product.Product

interface WishListAddContract {

    interface View {
        fun showErrorRemoveFavoriteItem(position: Int)
        fun showErrorAddFavoriteItem(position: Int)
        fun uncheckFavoriteWithoutListen() {}
        fun checkFavoriteWithoutListen() {}
    }

    interface Interactor {
        fun favoriteSelected(sku: String, favorite: Boolean, position: Int)
        fun favoriteSelected(product: Product)
        fun verifyFavoriteProduct(parentSku: String)
        fun detachView()
    }
}
