/*
 * Counts selected queries equal to some option's query; intersect builds a set, so duplicates
 * count only once.
 */
package app.filter.format

import app.filter.model.FilterOption
import talbetra.com.napps.filter.bottom.model.FilterQuery

class FilterMatchCounterImpl : FilterMatchCounter {
    override fun execute(filters: List<FilterOption>, selectedFilters: List<FilterQuery>): Int {
        val commonFilters = filters.map { it.filterQuery } intersect selectedFilters
        return commonFilters.size
    }
}
