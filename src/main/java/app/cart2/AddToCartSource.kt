package app.cart2

import io.reactivex.Observable
import talbetra.com.napps.model.cart.AddToCartRequest
import talbetra.com.napps.model.cart.CartResponse

/**
 * Gerencia a adição de um item ao carrinho.
 */
interface AddToCartSource {

    /**
     * In AddToCartRepository, a 422 reply still emits a CartResponse instead of an error.
     */
    fun addToCart(body: AddToCartRequest): Observable<CartResponse>
}
