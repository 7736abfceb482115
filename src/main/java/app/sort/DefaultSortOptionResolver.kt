/*
 * Returns the name of the option whose query equals the selected "sort" filter. Otherwise it
 * returns the first option's name, or an empty string when there are no options.
 */
package app.sort

import app.filter.model.FilterOption
import talbetra.com.napps.filter.bottom.model.FilterQuery

class DefaultSortOptionResolver : SortOptionResolver {
    override fun execute(sortOptions: List<FilterOption>, selectedFilters: List<FilterQuery>): String {
        val sortQuerySelected = sortOptions.find { it.filterQuery == selectedFilters.find { queryName -> queryName.queryName == "sort" } }
        return sortQuerySelected?.filterName
            ?: sortOptions.takeIf { it.isNotEmpty() }?.first()?.filterName
            ?: ""
    }
}
