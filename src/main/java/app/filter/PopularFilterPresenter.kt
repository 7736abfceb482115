/*
 * Drives a chip-based filter view for one popular filter group: it renders chips, tracks how many
 * are selected and tells the view which option was chosen. bindFilterGroups stores the full and
 * popular groups, and every later method reads them, so until it runs they are empty FilterGroup
 * defaults. Both selection paths store the option in currentFilter, call takeSnapshot and then
 * notifyFilterSelected, in that order. selectedCount is shared by onChipChecked, setCurrentFilters
 * and clearFilters, and decides whether the quantity badge is shown.
 */
package app.filter

import android.graphics.Typeface
import app.filter.format.FilterMatchCounter
import app.filter.model.FilterGroup
import app.filter.model.FilterOption
import filter.exhibition.FilterExhibitionFactory
import talbetra.com.napps.filter.bottom.model.FilterQuery

class PopularFilterPresenter(
    private val view: FilterView,
    private val factory: FilterExhibitionFactory,
    private val selectedFilterQuantityForGroupUseCase: FilterMatchCounter
) : FilterPresenter {
    private var originalFilterGroup = FilterGroup()
    private var popularFilterGroup = FilterGroup()

    private var currentFilter = FilterOption()
    private var selectedCount = 0

    override fun selectFilter(filter: FilterOption) {
        currentFilter = filter
        view.takeSnapshot()
        view.notifyFilterSelected(filter)
    }

    override fun setSelectedFilters(selectedFilters: List<FilterQuery>, isVDP: Boolean) {
        // Only a query named after the popular group's code is used; if there is none, the range
        // is left as it is.
        val query = selectedFilters.find { it.queryName == popularFilterGroup.groupCode }
        query?.let {
            // The value is read as "low-high", e.g. "1999-4999" gives 19.99 and 49.99 when isVDP
            // is set, otherwise 1999.0 and 4999.0.
            val values = query.queryValue.split("-")
            if (isVDP)
                view.setCustomRange(values[0].toFloat() / 100, values[1].toFloat() / 100)
            else
                view.setCustomRange(values[0].toFloat(), values[1].toFloat())
        }
    }

    override fun bindFilterGroups(
        originalFilterGroup: FilterGroup,
        popularfilterGroup: FilterGroup
    ) {
        this.originalFilterGroup = originalFilterGroup
        this.popularFilterGroup = popularfilterGroup
    }

    override fun onChipChecked(isChecked: Boolean) {
        // Each check adds one and each uncheck subtracts one; the badge shows only while the count
        // is above zero.
        selectedCount = if (isChecked) selectedCount + 1 else selectedCount - 1

        if (selectedCount > 0)
            view.showPopularQuantity(selectedCount)
        else
            view.hidePopularQuantity()
    }

    override fun onCustomRangeChanged(
        query: String,
        groupCode: String
    ) {
        // The raw range string becomes both the query value and the option's display name.
        val filterQuery = FilterQuery(
            queryName = groupCode,
            queryValue = query
        )

        val filterOption = FilterOption(
            filterName = query,
            filterQuery = filterQuery,
            filterGroupCode = groupCode
        )

        currentFilter = filterOption
        view.takeSnapshot()
        view.notifyFilterSelected(filterOption)
    }

    override fun setCurrentFilters(selectedFilters: List<FilterQuery>) {
        // This counts against the full group's filters rather than the popular ones, and it resets
        // selectedCount so later chip toggles adjust from this total.
        val selectedFiltersCount =
            selectedFilterQuantityForGroupUseCase.execute(originalFilterGroup.filters, selectedFilters)

        selectedCount = selectedFiltersCount

        if (selectedFiltersCount > 0)
            view.showPopularQuantity(selectedFiltersCount)
        else
            view.hidePopularQuantity()
    }

    override fun setFilterQueries(selectedFilterQuery: List<FilterQuery>) {
        popularFilterGroup.filters.forEach { filter ->
            val exhibition = factory.create(popularFilterGroup.groupCode, filter.filterName)
            // A chip starts checked when an equal FilterQuery is already in the selection.
            val shouldSelect = selectedFilterQuery.contains(filter.filterQuery)
            view.addChip(filter, shouldSelect, exhibition)
        }
    }

    override fun clearFilters() {
        selectedCount = 0
        view.clearSelection()
        view.hidePopularQuantity()
    }

    override fun setCustomFilterEnabled(showCustomFilter: Boolean) {
        if (showCustomFilter)
            view.showShowAllButton()
        else
            view.hideShowAllButton()
    }

    override val selectedFilter: FilterOption
        get() = currentFilter

    override fun getChipTypeface(isSelected: Boolean): Typeface? {
        return if (isSelected)
            view.boldTypeface
        else
            view.defaultTypeface
    }

}
