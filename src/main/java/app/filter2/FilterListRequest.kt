/*
 * Builds a bucket query and runs it as an Observable, using a fixed bucket mode and a fixed list
 * of preserved filters.
 */
package app.filter2

import app.filter.model.FilterOption
import io.reactivex.Observable

class FilterListRequest(
    private val presenter: FilterListPresenter,
    private val bucketMode: Int,
    private val preservedFilters: List<FilterOption>
) : (List<FilterOption>) -> Observable<*> {

    override fun invoke(filters: List<FilterOption>): Observable<*> {
        val builder: filterlist.usecase.BucketsQueryBuilder = presenter.parseBucketViewModelUseCase.setBucketMode(bucketMode)
        val titles = filters.map { filter -> filter.filterName }
        // Titles come from the argument's filter names, for example "Red" and "Blue". The saved
        // buckets are always preservedFilters, and the order is always 2.
        return builder.setTitles(titles)
            .setBucketOrder(2)
            .saveBuckets(preservedFilters)
            .execute()
            .toObservable()
    }
}
