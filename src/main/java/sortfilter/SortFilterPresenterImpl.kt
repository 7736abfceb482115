package sortfilter

import app.filter.model.FilterOption
import app.sort.SortOptionResolver
import filter.sort.SortOptions
import talbetra.com.napps.filter.bottom.model.FilterQuery

/**
 * The dropdown lists the option names in provider order, so a dropdown position is an index into
 * the same list.
 */
class SortFilterPresenterImpl(
    private val view: SortFilterView,
    private val sortOptionResolver: SortOptionResolver,
    private val sortOptions: SortOptions
) : SortFilterPresenter {

    override fun showSortOptions() {
        view.showSortOptionNames(sortOptions.getSortOptions().map { it.filterName })
    }

    override fun applyFilters(selectedFilters: List<FilterQuery>) {
        view.setFilterDisplayName(sortOptionResolver.execute(sortOptions.getSortOptions(), selectedFilters))
    }

    override fun getSortOption(position: Int): FilterOption = sortOptions.getSortOptions()[position]
}
