/*
 * Contract for persisting a cart response, with nothing returned to the caller.
 */
package cart.storage

import talbetra.com.napps.model.cart.CartResponse

interface CartSaver {

    fun saveCart(cart: CartResponse)
}
