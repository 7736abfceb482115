/*
 * Change handler that ignores every filter and originator, shared as a single INSTANCE by callers
 * that need no reaction.
 */
package app.quickfilter

import app.filter.model.FilterItemState
import app.filter.model.FilterOption

class NoOpFilterChangeHandler : (FilterOption, FilterItemState?) -> Unit {
    override fun invoke(filter: FilterOption, originator: FilterItemState?) = Unit

    companion object {
        val INSTANCE = NoOpFilterChangeHandler()
    }
}
