/*
 * Turns each cart response into an add-to-cart result. The selected attributes and the response go
 * to addItemInCart.validate, the stream passes through schedulers.applyScheduler, and each result
 * is shown through view.showStatus. Success and error responses follow the same route with
 * separate wrapper objects.
 */
package app.dordetro

import br.com.talbetra.core.rx.SchedulerStrategies
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.disposables.CompositeDisposable
import talbetra.com.napps.core.BasePresenter
import talbetra.com.napps.model.api.RestClient
import talbetra.com.napps.model.cart.CartResponse
import talbetra.com.napps.pdp.dordetro.presentation.view.model.AttributesViewModel
import productlist.dordetro.AddToCartResult
import productlist.dordetro.AttributesCartUseCase
import productlist.dordetro.DordeTroPriceProvider

class DordeTroPresenter(
        val view: DordeTroButtonView,
        val valueAllUseCase: DordeTroPriceProvider,
        val addItemInCart: AttributesCartUseCase,
        val schedulers: SchedulerStrategies,
        api: RestClient) :
        BasePresenter<CartResponse, DordeTroButtonView>(api) {

    val disposables = CompositeDisposable()

    /**
     * The same list instance is read at each response, so its contents when the response arrives
     * are what validate sees.
     */
    val attributes = mutableListOf<AttributesViewModel>()

    var currentSelection = ""

    /**
     * Store whose prices loadPriceToBuy asks for; the view sets it once.
     */
    var storeId = ""

    override fun handleResponse(response: CartResponse?) {
        // Each subscription is added to disposables so all can be cleared together.
        disposables.add(
                addItemInCart.validate(attributes, response)
                        .compose(ObservableTransformer { ApplySchedulerFunction(this)(it) as Observable<AddToCartResult> })
                        .doOnNext(ShowStatusAction(this)).subscribe())
    }

    override fun handleResponseError(response: CartResponse?) {
        // Differs from handleResponse only in the wrapper classes used, so results from error
        // responses also reach view.showStatus. A null response is passed to validate unchanged.
        disposables.add(
                addItemInCart.validate(attributes, response)
                        .compose(ObservableTransformer { ApplySchedulerErrorFunction(this)(it) as Observable<AddToCartResult> })
                        .doOnNext(ShowStatusErrorAction(this)).subscribe())
    }
}
