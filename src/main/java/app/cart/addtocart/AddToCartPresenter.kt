/*
 * Turns a cart item into a one-item cart request, posts it, validates the cart response against
 * the added SKU, and renders the outcome to the view. A filter step on the personalizations
 * produces the item that supplies every request field. Posting and validation form one chained
 * stream on the strategy's schedulers. Subscriptions sit in a shared container so that unbind can
 * cancel pending work. The view gets Idle before each attempt, then a result or an error.
 */
package app.cart.addtocart

import br.com.talbetra.core.extensions.list
import br.com.talbetra.core.rx.SchedulerStrategies

import app.cart2.AddToCartSource
import app.cart2.CartItemFilter

import com.shoestock.R

import io.reactivex.disposables.CompositeDisposable

import talbetra.com.napps.model.cart.AddToCartRequest
import talbetra.com.napps.model.cart.RequestItem
import talbetra.com.napps.model.pdp.ProductPersonalizationDomain
import talbetra.com.napps.model.pdp.toProductPersonalizationRequest
import talbetra.com.napps.pdp.dordetro.presentation.view.model.AttributesViewModel

import productlist.dordetro.AddToCartResult
import productlist.dordetro.AttributesCartUseCase

class AddToCartPresenter(private val view: AddToCartView,
                         private val addPersonaliziationsUseCase: CartItemFilter,
                         private val addToCartUseCase: AddToCartSource,
                         private val addedItemInCartUseCase: AttributesCartUseCase,
                         private val schedulerStrategies: SchedulerStrategies) : AddToCartContract {

    /**
     * Unbind clears this container, which disposes current subscriptions but still accepts those
     * from later addToCart calls.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun unbind() {
        disposables.clear()
    }

    override fun addToCart(addToCartItem: AddToCartItem, personalizations: List<ProductPersonalizationDomain>) {
        view.render(AddToCartResult.Idle)
        // The filtered copy feeds the request, but Success still reports the caller's original
        // item.
        val itemAux = addPersonaliziationsUseCase.filterPersonalizations(addToCartItem, personalizations)
        val request = AddToCartRequest()
        val requestItem = RequestItem()
        requestItem.sku = itemAux.sku
        requestItem.quantity = itemAux.quantity
        // A non-numeric seller id, such as an empty one, becomes seller 0.
        requestItem.seller = itemAux.sellerId.toIntOrNull() ?: 0
        requestItem.personalizations = itemAux.personalizations.map { it.toProductPersonalizationRequest() }
        requestItem.isInteractiveDiscount = itemAux.interactiveDiscount
        request.items = listOf(requestItem)
        // Validation runs only after the post succeeds. A failure in either step reaches the error
        // handler, which always shows the network error string.
        val disposable = addToCartUseCase.addToCart(request)
                .flatMap { cartResponse ->
                    addedItemInCartUseCase.validate(
                            list(AttributesViewModel(
                                    code = itemAux.sku,
                                    selected = true,
                                    seller = itemAux.sellerId.toIntOrNull() ?: 0,
                                    label = ""
                            )), cartResponse
                    )
                }
                .compose { schedulerStrategies.applyScheduler(it) }
                .subscribe(
                        {
                            // Success is rebuilt with the original item rather than the filtered
                            // copy, and every other result passes through unchanged.
                            when (it) {
                                is AddToCartResult.Success -> view.render(AddToCartResult.Success(addToCartItem))
                                else -> view.render(it)
                            }
                        },
                        { view.render(AddToCartResult.Error(R.string.network_error)) }
                )
        // Tracking the subscription here means that an unbind during a request cancels it, so that
        // call renders nothing further.
        disposables.add(disposable)
    }

}
