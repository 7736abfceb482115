package app.dordetro

import br.com.talbetra.cluster.presenter.ConsumerDispatcher
import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.sellerpage.presentation.presenter.DispatchTransformer
import app.cart.addtocart.FunctionTransformer
import io.reactivex.disposables.CompositeDisposable
import talbetra.com.napps.core.BasePresenter
import talbetra.com.napps.model.api.RestClient
import talbetra.com.napps.model.cart.CartResponse
import talbetra.com.napps.pdp.dordetro.presentation.view.model.AttributesViewModel
import phoneupdate.Function1Consumer
import productlist.dordetro.AddToCartResult
import productlist.dordetro.AttributesCartUseCase
import productlist.dordetro.DordeTroPriceProvider

class DordeTroPresenter(
        val view: DordeTroView2,
        val valueAllUseCase: DordeTroPriceProvider,
        val addItemInCart: AttributesCartUseCase,
        val schedulers: SchedulerStrategies,
        api: RestClient) :
        BasePresenter(api) {

    val disposables = CompositeDisposable()

    /**
     * This is read when validate is called, so the contents at response time are what gets
     * checked.
     */
    val attributes = mutableListOf<AttributesViewModel>()

    var currentSelection = ""

    override fun handleResponse(response: Any?) {
        // Each subscription is added to disposables so all can be cleared together. The response
        // must be a CartResponse or the cast throws before anything subscribes.
        disposables.add(
                addItemInCart.validate(attributes, response as CartResponse)
                        .compose(DispatchTransformer(ApplySchedulerFunction(this), 1))
                        .doOnNext(ConsumerDispatcher<AddToCartResult>(ShowStatusAction(this), 23)).subscribe())
    }

    /**
     * Error responses are validated exactly like successes. Only the transformer and consumer
     * wrappers differ, so both paths end in showStatus.
     */
    override fun handleResponseError(response: Any?) {
        disposables.add(
                addItemInCart.validate(attributes, response as CartResponse)
                        .compose(FunctionTransformer(ApplySchedulerErrorFunction(this), 2))
                        .doOnNext(Function1Consumer<AddToCartResult>(ShowStatusErrorAction(this), 4)).subscribe())
    }
}
