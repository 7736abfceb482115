package app.dordetro.presentation

/**
 * Hands a loaded list to the view as a function value.
 */
class SetDataLambda(private val presenter: DordeTroPresenter) : (List<*>) -> Unit {
    override fun invoke(p1: List<*>) {
        presenter.view.setData(p1)
    }
}
