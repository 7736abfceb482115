/*
 * Receives product clicks and wish-list toggles together with the adapter position.
 */
package br.com.talbetra.uicomponents.productlist

interface ProductViewIntent {
    fun productClick(product: ProductListModel, position: Int)
    fun wishListClick(itemCode: String, isFavorite: Boolean, position: Int)
}
