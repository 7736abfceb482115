package app.filter2

import app.filter.model.FilterOption
import br.com.talbetra.core.rx.SchedulerStrategies
import filterlist.usecase.FilterBucketsUseCase
import filterlist.usecase.FilterResultsUseCase
import filterlist.usecase.SearchBucketsUseCase
import filterlist.usecase.SendFilterUseCase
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
     * Collects every selectBucket subscription so the owner can dispose them together.
     */
    val disposables = CompositeDisposable()

    fun selectBucket(bucket: FilterOption) {
        val observable = updateStateStateFilterUseCase.getFilterResults(bucket)
        // Callbacks run on the main thread because both of them touch the view.
        val disposable = observable
            .compose { schedulerStrategies.applySchedulerMainThread(it) }
            .subscribe(
                { view.navigateToBucket(bucket) },
                { error: Throwable ->
                    val message = error.message
                    // A null message becomes an empty string, since showError takes a non-null
                    // String.
                    view.showError(message ?: "")
                }
            )
        disposables.add(disposable)
    }
}
