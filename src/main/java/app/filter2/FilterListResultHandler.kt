/*
 * Shows each emitted filter list in the presenter's view, then hides the progress indicator.
 */
package app.filter2

import app.filter.model.FilterOption

class FilterListResultHandler(private val presenter: FilterListPresenter) : (List<FilterOption>) -> Unit {
    override fun invoke(filters: List<FilterOption>) {
        presenter.view.setData(filters)
        presenter.view.hideProgress()
    }
}
