/*
 * Passes the list to the presenter's view via setData; the cast checks only that it is a List.
 */
package app.dordetro.presentation

import talbetra.com.napps.pdp.dordetro.presentation.view.model.ProductDordeTroViewModel

class SetDataLambda(private val presenter: DordeTroPresenter) : (List<*>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: List<*>) {
        presenter.view.setData(p1 as List<ProductDordeTroViewModel>)
    }
}
