/*
 * Click handler that ignores every filter group, exposed as a shared INSTANCE.
 */
package app.quickfilter

import app.filter.model.FilterGroup

class NoOpFilterClickHandler : (FilterGroup) -> Unit {
    override fun invoke(group: FilterGroup) = Unit

    companion object {
        val INSTANCE = NoOpFilterClickHandler()
    }
}
