/*
 * Runs the presenter's isAttributeEmpty validator on the list and returns its result. Generics are
 * erased, so the cast succeeds for any List, and a wrong element type fails only when an element
 * is used.
 */
package app.dordetro.presentation

import talbetra.com.napps.pdp.dordetro.presentation.view.model.ProductDordeTroViewModel

class ExecuteUseCaseLambda(private val presenter: DordeTroPresenter) : (List<*>) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: List<*>): Any? {
        return presenter.isAttributeEmpty.execute(p1 as List<ProductDordeTroViewModel>)
    }
}
