package app.dordetro.presentation

/**
 * Runs the presenter's ProductSelectionValidator on a list, as a function value.
 */
class ExecuteUseCaseLambda(private val presenter: DordeTroPresenter) : (List<*>) -> Any? {
    override fun invoke(p1: List<*>): Any? {
        return presenter.isAttributeEmpty.execute(p1)
    }
}
