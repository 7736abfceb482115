/*
 * Extension helpers over filter groups and query lists: they flatten groups to find the options
 * whose query is selected, count queries other than the reserved ones, and turn queries into
 * name-value pairs.
 */
package filter

import app.filter.model.FilterGroup
import app.filter.model.FilterOption
import talbetra.com.napps.filter.bottom.model.FilterQuery

fun List<FilterGroup>.getSelectedFilters(selectedFilterQueries: List<FilterQuery>): List<FilterOption> {
    val filters = mutableListOf<FilterOption>()
    forEach { filters.addAll(it.filters) }
    return mutableListOf<FilterOption>().apply {
        filters.forEach { filter ->
            if (filter.filterQuery in selectedFilterQueries) {
                add(filter)
            }
        }
    }
}

fun List<FilterQuery>.getCustomQueriesSize(): Int {
    return filterNot {
        // Only these four query names are left out of the count, and an empty list gives 0.
        it.queryName == "q" || it.queryName == "sort" || it.queryName == "mi" || it.queryName == "psn"
    }.size
}

fun List<FilterQuery>.toNameValuePairs(): List<Pair<String, String>> {
    return this.map { it.queryName to it.queryValue }
}
