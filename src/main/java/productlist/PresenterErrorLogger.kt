/*
 * A function object that reports a throwable through the presenter's logger, tagged with
 * ProductItemPresenter's class and the throwable's message.
 */
package productlist

internal class PresenterErrorLogger(private val presenter: ProductItemPresenter) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        val message = throwable.message
        presenter.logger.sendError(ProductItemPresenter::class.java, message, throwable)
    }
}
