package filtergroup

import app.filter.model.FilterGroup

/**
 * The filter group list: shows the groups' names and is told which group was tapped.
 */
interface FilterGroupTitleView {

    fun showFilters(filters: List<String>)

    fun onFilterGroupClicked(filterGroup: FilterGroup)
}
