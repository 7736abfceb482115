package filtergroup

import app.filter.model.FilterGroup

/**
 * Holds the groups the list shows; a tap at a position stands for filterGroups[position].
 */
class FilterGroupListController(val view: FilterGroupTitleView) {

    var filterGroups: List<FilterGroup> = emptyList()

    /**
     * The names are shown in the order of the groups.
     */
    fun bindFilterGroups(groups: List<FilterGroup>) {
        filterGroups = groups
        view.showFilters(groups.map { it.groupName })
    }
}
