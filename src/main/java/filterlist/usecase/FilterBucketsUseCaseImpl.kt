/*
 * Keeps the options whose filterQuery equals one of the selected queries, in their original order,
 * and emits that list once.
 */
package filterlist.usecase

import app.filter.model.FilterOption
import io.reactivex.Observable
import talbetra.com.napps.filter.bottom.model.FilterQuery

class FilterBucketsUseCaseImpl: FilterBucketsUseCase {

    override fun execute(filters : List<FilterOption>, selectedFilters: List<FilterQuery>): Observable<List<FilterOption>> {

        val filtersSelected = mutableListOf<FilterOption>()
        val filterQueries = selectedFilters

        filters.forEach {
            // An empty selectedFilters yields an empty list, and duplicate options are all kept.
            if(filterQueries.contains(it.filterQuery)) {
                filtersSelected.add(it)
            }
        }

        return Observable.just(filtersSelected)
    }
}
