/*
 * Loads upsell products through the use case on the scheduler strategy's threads. It then either
 * gives the view the filtered products with their title or hides the carousel with a reason.
 * Subscriptions collect in one CompositeDisposable, and unBind clears it, dropping any result
 * still pending.
 */
package br.com.talbetra.upsell.carousel.presenter

import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.upsell.carousel.usecase.FetchUpSellUseCase
import br.com.talbetra.upsell.carousel.view.UpSellContract
import br.com.talbetra.upsell.model.UpSellProducts
import br.com.talbetra.upsell.model.UpSellRecommendationModel
import io.reactivex.disposables.CompositeDisposable

internal class UpSellPresenter(
    private val view: UpSellContract.View,
    private val useCase: FetchUpSellUseCase,
    private val schedulerStrategies: SchedulerStrategies
) : UpSellContract.Presenter {

    private val composite = CompositeDisposable()
    private val EMPTY_LIST = "Lista vazia"

    override fun getUpSell(maxItems: Int, recommendationModel: UpSellRecommendationModel) {
        composite.add(
            useCase.execute(maxItems, recommendationModel)
                .compose(schedulerStrategies::applyScheduler)
                .subscribe({ onUpSellSuccess(it) }, { onUpSellError(it) })
        )
    }

    private fun onUpSellSuccess(products: UpSellProducts) {
        // The empty check runs before filtering. A response whose products are all unavailable or
        // have no options still reaches view.data, as an empty list.
        if (products.products.isEmpty()) {
            view.hideUpSellCarousel(EMPTY_LIST)
        } else {
            products.products
                .filter { it.available and it.childAttributes.options.isNotEmpty() }
                .let { data ->
                    view.data(data, products.title)
                }
        }
    }

    private fun onUpSellError(e: Throwable) {
        // A null message becomes the text "null" here.
        view.hideUpSellCarousel(e.message.toString())
    }

    fun unBind() {
        composite.clear()
    }
}
