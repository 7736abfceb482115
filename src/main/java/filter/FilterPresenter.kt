/*
 * Contract for the filter screen's presenter. In FilterPresenterImpl, loadFilters seeds the search
 * URL, groups and selection, the toggle and clear calls rerun the search through FilterView, and
 * release ends pending searches.
 */
package filter

import app.filter.model.FilterGroup
import app.filter.model.FilterOption
import talbetra.com.napps.filter.bottom.model.FilterQuery

interface FilterPresenter {

   fun loadFilters(searchBaseUrl: String, filterGroups: List<FilterGroup>, selectedFilters: List<FilterQuery>, freeShippingEnabled: Boolean)

   fun release()

   fun clearFilterGroup(filterGroup: FilterGroup)

   fun toggleFilter(filter: FilterQuery)

   fun getFilterItems(): List<FilterOption>

   fun openFilterGroup(filterGroup: FilterGroup)

   fun showAllFilters(filterGroups: List<FilterGroup>)

   fun clearAllFilters()

   fun getSelectedFilters(): List<FilterQuery>

}
