/*
 * Contract for picking, from a list of filter options, those that match the selected queries, as
 * an Observable.
 */
package filterlist.usecase

import app.filter.model.FilterOption
import io.reactivex.Observable
import talbetra.com.napps.filter.bottom.model.FilterQuery

interface FilterBucketsUseCase {
    fun execute(filters : List<FilterOption>, selectedFilters: List<FilterQuery>): Observable<List<FilterOption>>
}
