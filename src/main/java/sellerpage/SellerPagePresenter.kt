/*
 * Loads a seller page through the repository on the configured schedulers and drives the view's
 * loading, content, page and error states from the result.
 */
package sellerpage

import br.com.talbetra.analytics.domain.IsCanSendDataAnalytics
import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.sellerpage.data.SellerPageRepository
import br.com.talbetra.sellerpage.domain.model.SellerPage
import io.reactivex.disposables.CompositeDisposable

class SellerPagePresenter(
    val view: SellerPageView,
    private val repository: SellerPageRepository,
    val getSpotlightConfigUseCase: SellerPageLocationSource,
    val isCanSendDataAnalytics: IsCanSendDataAnalytics,
    val schedulers: SchedulerStrategies
) {

    val disposables = CompositeDisposable()

    /**
     * Each call adds a new subscription; hideLoading runs on both success and error before either
     * result is shown.
     */
    fun loadSellerPage(pageId: Int) {
        disposables.add(
            repository.fetchSellerPageFull(pageId)
                .compose { schedulers.applyScheduler(it) }
                .subscribe({ dto: SellerPage ->
                    view.hideLoading()
                    // A page whose name is blank or whitespace-only counts as a failure and goes
                    // to showError with an empty Throwable.
                    if (dto.name.isNotBlank()) {
                        view.showSellerPage(dto)
                    } else {
                        view.showError(Throwable())
                    }
                }, { error: Throwable ->
                    view.hideLoading()
                    view.showError(
                        error = error
                    )
                })
        )
        view.showLoading()
        view.showContent()
    }
}
