/*
 * Contract for one product card in the buy-together list. It covers binding data, quantity, price
 * and discount visibility, selection, loading, rating, size changes and enabling or disabling buy.
 */
package app.dordetro

import talbetra.com.napps.pdp.dordetro.presentation.view.model.ProductDordeTroViewModel

interface ProductItemView {
    fun setPosition(position: Int)
    fun bindProduct(newData: ProductDordeTroViewModel)
    fun setQuantity(quantity: Int)
    fun showDiscount()
    fun hideDiscount()
    fun showPrice()
    fun hidePrice()
    fun showError()
    fun showSelected()
    fun showUnselected()
    fun showLoading()
    fun hideLoading()
    fun setRating(rating: Float)
    fun updateSize(newPosition: Int, previousPosition: Int)
    fun disableBuy()
    fun enableBuy()
}
