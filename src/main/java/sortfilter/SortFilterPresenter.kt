package sortfilter

import app.filter.model.FilterOption
import talbetra.com.napps.filter.bottom.model.FilterQuery

/**
 * Drives a [SortFilterView]: lists the sort options, shows the selected one and maps a dropdown
 * position back to its option.
 */
interface SortFilterPresenter {
    fun showSortOptions()

    fun applyFilters(selectedFilters: List<FilterQuery>)

    fun getSortOption(position: Int): FilterOption
}
