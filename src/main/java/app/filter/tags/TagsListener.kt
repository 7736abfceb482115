/*
 * Callbacks for filter tags: one receives the whole current filter list, and the other receives a
 * single removed filter.
 */
package app.filter.tags

import app.filter.model.FilterOption

interface TagsListener {

    fun onFiltersChanged(filters: MutableList<FilterOption>)

    fun onFilterRemoved(filter: FilterOption)

}
