/*
 * Presents a filter list screen. selectBucket loads results for a tapped option and then navigates
 * to it. searchBuckets sends each result list to the view through FilterListResultHandler. Helper
 * classes in this package read the public view, query builder and schedulerStrategies properties,
 * so those properties need to stay public.
 */
package app.filter2

import app.filter.model.FilterOption
import br.com.talbetra.core.rx.SchedulerStrategies
import filterlist.usecase.FilterBucketsUseCase
import filterlist.usecase.FilterResultsUseCase
import filterlist.usecase.SearchBucketsUseCase
import filterlist.usecase.SendFilterUseCase
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class FilterListPresenter(
    val view: FilterListView,
    val selectedFiltersForGroupUseCase: FilterBucketsUseCase,
    val parseBucketViewModelUseCase: filterlist.usecase.BucketsQueryBuilder,
    val filterListUseCase: SearchBucketsUseCase,
    val updateStateStateFilterUseCase: FilterResultsUseCase,
    val sendFilterUseCase: SendFilterUseCase,
    val schedulerStrategies: SchedulerStrategies
) {
    /**
     * Holds every subscription made by selectBucket and searchBuckets, so they can be disposed of
     * together.
     */
    val disposables = CompositeDisposable()

    fun selectBucket(bucket: FilterOption) {
        // The emitted results are never read; each emission only triggers navigation to the bucket
        // passed in.
        val observable = updateStateStateFilterUseCase.getFilterResults(bucket)
        val disposable = observable
            .compose { schedulerStrategies.applySchedulerMainThread(it) }
            .subscribe(
                { view.navigateToBucket(bucket) },
                { error: Throwable ->
                    val message = error.message
                    // A null error message is shown as an empty string.
                    view.showError(message ?: "")
                }
            )
        disposables.add(disposable)
    }

    fun searchBuckets(term: String) {
        // Uses the applyScheduler strategy, whereas selectBucket uses applySchedulerMainThread.
        disposables.add(filterListUseCase.execute(term).compose { applySchedulers(it) }.subscribe(FilterListResultHandler(this)))
    }

    fun <T> applySchedulers(upstream: Observable<T>): Observable<T> = schedulerStrategies.applyScheduler(upstream)

    /**
     * Despite its name, this only applies the main thread strategy and leaves the view's progress
     * alone.
     */
    fun <T> handleProgress(upstream: Observable<T>): Observable<T> = schedulerStrategies.applySchedulerMainThread(upstream)

    // Marks the buckets whose names are among the selected ones and stores them.
    fun mapSelectedBuckets(buckets: List<FilterOption>, selected: List<FilterOption>): Observable<List<FilterOption>> =
        parseBucketViewModelUseCase.setBucketMode(1).setTitles(selected.map { it.filterName })
            .setBucketOrder(2).saveBuckets(buckets).execute().toObservable()
}
