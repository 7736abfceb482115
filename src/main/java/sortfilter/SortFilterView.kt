package sortfilter

/**
 * The sort dropdown as its presenter sees it.
 */
interface SortFilterView {
    fun setFilterDisplayName(filterDisplayName: String)

    fun showSortOptionNames(sortOptions: List<String>)
}
