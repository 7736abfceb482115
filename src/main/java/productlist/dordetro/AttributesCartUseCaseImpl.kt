package productlist.dordetro

import cart.storage.CartSaver
import io.reactivex.Observable
import talbetra.com.napps.model.cart.CartResponse
import talbetra.com.napps.pdp.dordetro.presentation.view.model.AttributesViewModel

/**
 * Emits the result built from the cart response and the selected attributes.
 */
class AttributesCartUseCaseImpl(
    private val repository: CartSaver
) : AttributesCartUseCase {

    override fun validate(
        items: List<AttributesViewModel>,
        response: CartResponse?
    ): Observable<AddToCartResult> {
        // defer delays handleResponse until subscription, so calling validate does no work and
        // each subscriber gets its own call.
        return Observable.defer { Observable.just(repository.handleResponse(response, items)) }
    }
}
