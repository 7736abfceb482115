package app.shipping2

import br.com.talbetra.shipping.model.ShippingModel

internal class ShippingResponseHandler(
        private val presenter: ShippingQueryPresenterImpl
) : (List<ShippingModel>) -> Unit {

    override fun invoke(shipping: List<ShippingModel>) {
        with(presenter) {
            // The in-flight flag is cleared and the clear button shown before rendering, for both
            // empty and non-empty results.
            isRequestInFlight = false
            view?.hideLoading()
            view?.setClearButtonVisible(true)

            when {
                shipping.isEmpty() ->
                    view?.showEmptyState()
                else -> {
                    // Results are paired with the presenter's current zipCode.
                    view?.showResults(Pair(zipCode, shipping))
                    view?.showResultContainer()
                }
            }
        }
    }
}
