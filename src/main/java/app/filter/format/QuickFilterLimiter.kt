/*
 * Contract for trimming a filter group to its quick-filter options.
 */
package app.filter.format

import app.filter.model.FilterGroup

interface QuickFilterLimiter {
    fun limitOptions(filterGroup: FilterGroup) : FilterGroup?
}
