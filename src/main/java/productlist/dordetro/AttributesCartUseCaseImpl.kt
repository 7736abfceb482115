/*
 * Turns a cart response into an AddToCartResult: a null response gives a network error, a response
 * with no top-level errors and at least one item is saved and checked for errors on the selected
 * SKUs, and any other response reports its own top-level errors.
 */
package productlist.dordetro

import br.com.talbetra.model.Error
import cart.storage.CartSaver
import com.shoestock.R
import io.reactivex.Observable
import talbetra.com.napps.model.cart.CartItem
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
        // defer delays validateCart until subscription, so calling validate does no work and
        // each subscriber gets its own call.
        return Observable.defer { validateCart(response, items) }
    }

    private fun validateCart(cartResponse: CartResponse?, itemsSelected: List<AttributesViewModel>): Observable<AddToCartResult> {
        if (cartResponse == null) return Observable.just(AddToCartResult.Error(R.string.network_error))
        val errors = ArrayList<Error>()
        val cartItems = cartResponse.items
        if (cartResponse.errors.isNullOrEmpty() && !cartItems.isNullOrEmpty()) {
            // Keeps only cart items whose sku equals some selected attribute code, so errors on
            // unselected items are ignored.
            val intersected = cartItems.filter { cartItem: CartItem ->
                itemsSelected.any { attributesViewModel -> attributesViewModel.code == cartItem.sku }
            }
            val errs = intersected.filter { cartItem: CartItem -> !cartItem.errors.isNullOrEmpty() }
            for (res in errs) {
                errors.addAll(res.errors ?: emptyList())
            }
            repository.saveCart(cartResponse)
            // The cart is saved even when selected items carry errors, so an ErrorList result
            // still follows a save; with no errors, Success carries a null item.
            return Observable.just(if (errors.isEmpty()) AddToCartResult.Success() else AddToCartResult.ErrorList(errors))
        }

        errors.addAll(cartResponse.errors ?: emptyList())
        // A response with no top-level errors and no items reaches here too and maps to the
        // generic network error.
        return Observable.just(if (errors.isEmpty()) AddToCartResult.Error(R.string.network_error) else AddToCartResult.ErrorList(errors))
    }
}
