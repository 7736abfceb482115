/*
 * Forwards any Throwable to the presenter's view through its error method.
 */
package app.dordetro.presentation

class ShowErrorLambda(private val presenter: DordeTroPresenter) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        presenter.view.error(p1)
    }
}
