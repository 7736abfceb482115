/*
 * Stores all filter groups, pushes per-group updates, or clears the view.
 */
package app.quickfilter

import app.filter.model.FilterGroup

interface QuickFilterPresenter {

    fun resetFilters()

    fun notifyFilterChanges()

    fun setAllFilters(allFilters: List<FilterGroup>)
}
