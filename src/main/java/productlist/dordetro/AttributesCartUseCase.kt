/*
 * Contract that turns selected attributes and a possibly null cart response into an observable
 * add-to-cart result.
 */
package productlist.dordetro

import io.reactivex.Observable
import talbetra.com.napps.model.cart.CartResponse
import talbetra.com.napps.pdp.dordetro.presentation.view.model.AttributesViewModel

interface AttributesCartUseCase {
    fun validate(
        items: List<AttributesViewModel>,
        response: CartResponse?
    ): Observable<AddToCartResult>
}
