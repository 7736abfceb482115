package productlist

internal class PresenterErrorLogger(private val presenter: ProductItemPresenter) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        val message = throwable.message
        // fillInStackTrace replaces the throwable's recorded trace with this call's stack.
        val fillInStackTrace = throwable.fillInStackTrace()
        presenter.logger.sendError(ProductItemPresenter::class.java, message, fillInStackTrace)
    }
}
