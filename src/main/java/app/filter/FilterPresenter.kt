/*
 * Declares the logic side of a filter widget. The view hands it the filter groups and the selected
 * and current queries, and passes on chip, custom-range and custom-filter events. It answers with
 * the current selection and chip typefaces.
 */
package app.filter

import android.graphics.Typeface

import app.filter.model.FilterGroup
import app.filter.model.FilterOption

import talbetra.com.napps.filter.bottom.model.FilterQuery

interface FilterPresenter {
    val selectedFilter: FilterOption
    fun bindFilterGroups(originalFilterGroup: FilterGroup, popularFilterGroup: FilterGroup)
    fun selectFilter(filterOption: FilterOption)
    fun setFilterQueries(filterQueries: List<FilterQuery>)
    fun setCurrentFilters(currentFilterQueries: List<FilterQuery>)
    fun clearFilters()
    fun setSelectedFilters(selectedFilters: List<FilterQuery>, convertToMonetary: Boolean)
    /**
     * May return null. QuickFilterView assigns the result straight to Chip.typeface.
     */
    fun getChipTypeface(isChecked: Boolean): Typeface?
    fun onChipChecked(isChecked: Boolean)
    fun onCustomRangeChanged(queryString: String, groupCode: String)
    fun setCustomFilterEnabled(isCustomFilterEnabled: Boolean)
}
