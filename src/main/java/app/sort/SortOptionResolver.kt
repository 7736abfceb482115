/*
 * A contract that turns sort options and selected filters into one label.
 */
package app.sort

import app.filter.model.FilterOption
import talbetra.com.napps.filter.bottom.model.FilterQuery

interface SortOptionResolver {
    fun execute(sortOptions: List<FilterOption>, selectedFilters: List<FilterQuery>): String
}
