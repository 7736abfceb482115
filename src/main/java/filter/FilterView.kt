/*
 * Callbacks driven by FilterPresenterImpl: each search is wrapped in showLoading and hideLoading,
 * results arrive through showSearchResult, and group or full clears are reported through
 * onFilterUpdated or onFiltersCleared.
 */
package filter

import app.filter.model.FilterGroup
import br.com.talbetra.productlist.model.SearchResult
import talbetra.com.napps.filter.bottom.model.FilterQuery

interface FilterView {

   fun showLoading()

   fun hideLoading()

   fun onFilterUpdated()

   fun showSearchResult(result: SearchResult, freeShippingUrl: String)

   fun showFilterGroups(filterGroups: List<FilterGroup>)

   fun openFilterGroupView(filterToDisplay: FilterGroup, selectedFilters: List<FilterQuery>, isClearable: Boolean)

   fun onFiltersCleared()

   fun onPresenterReleased()
}
