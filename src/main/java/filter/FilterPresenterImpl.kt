/*
 * Holds the filter screen's selected queries and reruns the product search through the repository
 * whenever they change, passing each result to the view between showLoading and hideLoading. Every
 * search is an RxJava subscription kept in one CompositeDisposable, which release disposes.
 * Toggling changes the selection before searching, while clearing a group or all filters rewrites
 * the selection only after a successful search, so a failed clear leaves it as it was.
 */
package filter

import app.filter.model.FilterGroup
import app.filter.model.FilterOption
import app.search.SearchRepository
import br.com.talbetra.banner.presentation.presenter.ActionConsumer
import br.com.talbetra.cluster.presenter.ConsumerDispatcher
import br.com.talbetra.productlist.model.SearchResult
import io.reactivex.disposables.CompositeDisposable
import talbetra.com.napps.checkout.domain.CreateUrlToFreeShippingUseCase
import talbetra.com.napps.filter.bottom.model.FilterQuery

internal class FilterPresenterImpl(private val view: FilterView, private val repository: SearchRepository, private val createUrlUseCase: CreateUrlToFreeShippingUseCase) :
   FilterPresenter {

   /**
    * getSelectedFilters hands out this same list, so callers see later toggles and clears.
    */
   private val selectedFilters = ArrayList<FilterQuery>()
   private var filterGroups: List<FilterGroup> = emptyList()

   private val disposables = CompositeDisposable()

   override fun release() {
      // Once disposed, the CompositeDisposable disposes any subscription added to it at once, so
      // searches started later deliver nothing.
      disposables.dispose()

      view.onPresenterReleased()
   }

   override fun getSelectedFilters(): List<FilterQuery> = selectedFilters

   override fun loadFilters(searchBaseUrl: String, filterGroups: List<FilterGroup>, selectedFilters: List<FilterQuery>, freeShippingEnabled: Boolean) {
      repository.setSearchBaseUrl(searchBaseUrl, freeShippingEnabled)
      // Appends to any selection already held; calling this twice with the same list duplicates
      // its entries.
      this.selectedFilters.addAll(selectedFilters)
      this.filterGroups = filterGroups

   }

   override fun clearFilterGroup(filterGroup: FilterGroup) {
      // With an empty group the search runs on a copy of the whole selection and nothing is
      // removed afterwards.
      val selectedFiltersToRemove = filterGroup.filters.mapTo(mutableListOf(), { it.filterQuery })

      val otherSelectedFilters =
         if (selectedFiltersToRemove.isEmpty()) selectedFilters.toList()
         else selectedFilters.filter { !selectedFiltersToRemove.contains(it) }

      view.showLoading()

      val observable =
         repository.performFilteredSearch(otherSelectedFilters.toNameValuePairs())
            .subscribe(
               { (searchResult, searchBaseUrl) ->
                  selectedFilters.removeAll(selectedFiltersToRemove)

                  view.showSearchResult(searchResult, searchBaseUrl)

                  view.onFilterUpdated()

                  view.hideLoading()
               },
               ConsumerDispatcher({
                  view.hideLoading()
               }, 13)
            )
      disposables.add(observable)
   }

   override fun toggleFilter(filter: FilterQuery) {
      // For sort, _preco and _desconto, every query with that name is dropped first, so the
      // contains check fails and the new one is added. With sort=price selected, toggling
      // sort=name leaves only sort=name, and toggling sort=price again keeps it.
      removeQueryByName(filter, "sort")
      removeQueryByName(filter, "_preco")
      removeQueryByName(filter, "_desconto")

      if (selectedFilters.contains(filter)) {
         selectedFilters.remove(filter)
      } else {
         selectedFilters.add(filter)
      }

      view.showLoading()

      val observable =
         repository.performFilteredSearch(selectedFilters.toNameValuePairs())
            .subscribe(
               { (searchResult, searchBaseUrl) ->
                  view.showSearchResult(searchResult, searchBaseUrl)

                  view.hideLoading()
               },
               ConsumerDispatcher({
                  // On failure the view gets an empty result, but the selection still holds the
                  // toggle.
                  view.showSearchResult(SearchResult(), "")
                  view.hideLoading()
               }, 12)
            )
      disposables.add(observable)
   }


   override fun getFilterItems(): List<FilterOption> {
      return filterGroups.getSelectedFilters(selectedFilters)
   }

   override fun openFilterGroup(filterGroup: FilterGroup) {
      // Price and discount groups can be cleared, and such a group with max 0 is not opened at
      // all.
      val isClearable = filterGroup.groupCode in setOf("_preco", "_desconto")

      if (isClearable && filterGroup.max == 0) return

      view.openFilterGroupView(filterGroup, selectedFilters, isClearable)
   }

   override fun showAllFilters(filterGroupList: List<FilterGroup>) {
      view.showFilterGroups(filterGroupList)
   }

   override fun clearAllFilters() {
      // Only sort and q queries survive a clear all; the search uses just these and they replace
      // the selection on success.
      val queryName = selectedFilters.filter { it.queryName in listOf("sort", "q") }

      view.showLoading()

      val observable =
         repository.performFilteredSearch(queryName.toNameValuePairs())
            .subscribe(
               {
                  selectedFilters.clear()

                  selectedFilters.addAll(queryName)

                  view.showSearchResult(it.first, it.second)

                  view.onFiltersCleared()
                  view.hideLoading()
               },
               ActionConsumer({
                  view.hideLoading()
               }, 20)
            )
      disposables.add(observable)
   }

   private fun removeQueryByName(query: FilterQuery, name: String) {
      if (query.queryName == name) {
         selectedFilters.removeAll { it.queryName == name }
      }
   }

}
