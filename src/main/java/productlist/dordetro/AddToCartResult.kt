/*
 * Sealed outcomes of adding to cart: idle, success with an optional item, one error id, or an
 * error list.
 */
package productlist.dordetro

import app.cart.addtocart.AddToCartItem

sealed class AddToCartResult {
    object Idle : AddToCartResult()
    data class Success(var addToCartItem: AddToCartItem? = null) : AddToCartResult()
    data class Error(val id: Int) : AddToCartResult()
    data class ErrorList(val errors: List<br.com.talbetra.model.Error>) : AddToCartResult()
}
