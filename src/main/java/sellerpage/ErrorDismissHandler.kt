/*
 * Shows the view's empty state on any error, ignoring its details.
 */
package sellerpage

internal class ErrorDismissHandler(private val presenter: SellerPagePresenter) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        presenter.view.showEmptyState()
    }
}
