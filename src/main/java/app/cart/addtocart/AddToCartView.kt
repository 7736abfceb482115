/*
 * Receives each add-to-cart state: first Idle, then the result or an error.
 */
package app.cart.addtocart

import productlist.dordetro.AddToCartResult

interface AddToCartView {
    fun render(result: AddToCartResult)
}
