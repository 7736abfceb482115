/*
 * Each call hides the error, shows progress on a first page, and runs the use case on the
 * schedulers from SchedulerStrategies. The result goes to ExchangeListView as exchanges, empty
 * view or error. All subscriptions sit in one CompositeDisposable that dispose clears.
 */
package talbetra.com.napps.exchange

import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.exchanges.domain.ExchangeListUseCase
import io.reactivex.disposables.CompositeDisposable

interface ExchangeListPresenter {
    /**
     * pageDate reaches the use case unchanged and defaults to null.
     */
    fun loadExchanges(isFirstPage: Boolean, size: Int, pageDate: String? = null)
    fun dispose()
}

/**
 * Loads one page of exchanges; the progress shows only for the first page, and a first page with
 * no exchange shows the empty view.
 */
class ExchangeListPresenterImpl(
    private val view: ExchangeListView,
    private val exchangeListUseCase: ExchangeListUseCase,
    private val schedulerStrategies: SchedulerStrategies,
) : ExchangeListPresenter {

    private val disposables = CompositeDisposable()

    override fun loadExchanges(isFirstPage: Boolean, size: Int, pageDate: String?) {
        view.hideError()
        if (isFirstPage) view.showProgress()
        disposables.add(
            exchangeListUseCase.execute(size, pageDate)
                .compose { schedulerStrategies.applyScheduler(it) }
                .subscribe({ exchanges ->
                    view.hideProgress()
                    // A later page with no requests goes to showExchanges with the empty result,
                    // not to the empty view.
                    if (isFirstPage && exchanges.requests.isEmpty()) view.showEmptyView() else view.showExchanges(exchanges)
                }, {
                    // On any page an error hides the progress first, then shows the error.
                    view.hideProgress()
                    view.showError()
                })
        )
    }

    override fun dispose() {
        // clear, unlike dispose, leaves the composite usable, so loadExchanges still works after
        // this call.
        disposables.clear()
    }
}
