/*
 * Receives clear requests and, for each group, the full and shortened filter lists with display
 * flags.
 */
package app.quickfilter

import app.filter.model.FilterGroup

interface QuickFilterView {

    fun clearFilters()

    fun updateFilter(
        originalFilterGroup: FilterGroup,
        limitedFilterGroup: FilterGroup,
        hasMoreOptions: Boolean,
        isSpecialFilterOption: Boolean
    )
}
