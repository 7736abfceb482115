/*
 * Error callback for a shipping query: it clears the presenter's in-flight flag, then takes any
 * attached view from loading to the error state.
 */
package app.shipping2

internal class ShippingErrorHandler(
        private val presenter: ShippingQueryPresenterImpl
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        with(presenter) {
            isRequestInFlight = false
            view?.hideLoading()
            view?.setClearButtonVisible(true)
            view?.showNetworkError(0)
            view?.showErrorState()
        }
    }
}
