/*
 * Contract for counting how many offered filter options are currently selected.
 */
package app.filter.format

import app.filter.model.FilterOption
import talbetra.com.napps.filter.bottom.model.FilterQuery

interface FilterMatchCounter {
    fun execute(filters : List<FilterOption>, selectedFilters : List<FilterQuery>) : Int
}
