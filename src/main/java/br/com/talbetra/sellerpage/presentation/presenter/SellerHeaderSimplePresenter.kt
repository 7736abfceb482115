/*
 * Loads one seller's header data and pushes view states to the view, and decides whether header
 * click and impression analytics may be sent. The use case result is switched onto the schedulers
 * from SchedulerStrategies. It is combined with an on-time-delivery flag computed from the
 * seller's rating average and mapped to a Data state, with failures becoming an Error state. A
 * LOADING state is emitted first. bind starts this stream and unBind disposes it.
 */
package br.com.talbetra.sellerpage.presentation.presenter

import br.com.talbetra.analytics.domain.AnalyticsEvent
import br.com.talbetra.analytics.domain.AnalyticsNamePage
import br.com.talbetra.analytics.domain.IsCanSendDataAnalytics
import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.sellerpage.domain.SellerHeaderSimpleUseCase
import br.com.talbetra.sellerpage.presentation.SellerHeaderView
import br.com.talbetra.sellerpage.presentation.model.SellerHeaderAnalytics
import br.com.talbetra.sellerpage.presentation.model.SellerHeaderViewState
import br.com.talbetra.sellerpage.presentation.utils.transformTo
import br.com.talbetra.sellerpage.usecase.OnTimeDeliveryUseCase

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class SellerHeaderSimplePresenter(
    private val view: SellerHeaderView,
    private val useCase: SellerHeaderSimpleUseCase,
    private val onTimeDeliveryUseCase: OnTimeDeliveryUseCase,
    private val isCanSendDataAnalytics: IsCanSendDataAnalytics,
    private val schedulerStrategies: SchedulerStrategies
) {

    private val disposable = CompositeDisposable()

    private fun canSendAnalytics(analytics: SellerHeaderAnalytics?, event: AnalyticsEvent): Boolean {
        // A null analytics object yields false, which is what makes the later !! in both public
        // methods unreachable for null.
        return analytics?.let {
            isCanSendDataAnalytics.execute(
                it.seller,
                event,
                AnalyticsNamePage.SELLER_PDP
            )
        } ?: false
    }

    private fun getSeller(id: Int): Disposable {
        return useCase.setSellerId(id)
            .execute()
            .toObservable()
            .compose(schedulerStrategies::applyScheduler)
            .map { SellerHeaderViewState.Data(it.transformTo(onTimeDeliveryUseCase.execute(it.ratingAverage))) }
            .cast(SellerHeaderViewState::class.java)
            .onErrorReturn { error -> SellerHeaderViewState.Error(error.message ?: "") }
            .startWith(SellerHeaderViewState.LOADING)
            .doOnNext { view.data(it) }
            .subscribe()
    }

    fun bind(sellerId: Int) {
        disposable.add(getSeller(sellerId))
    }

    fun canSendClickAnalytics(analytics: SellerHeaderAnalytics?) {
        if (canSendAnalytics(analytics, AnalyticsEvent.CLICK)) {
            view.sendClickAnalytics(analytics!!)
        }
    }

    fun canSendImpressionAnalytics(analytics: SellerHeaderAnalytics?) {
        if (canSendAnalytics(analytics, AnalyticsEvent.IMPRESSION)) {
            view.sendImpressionAnalytics(analytics!!)
        }
    }

    fun unBind() {
        // clear() disposes the current subscription but leaves the container usable, so bind may
        // be called again afterwards.
        disposable.clear()
    }

}
