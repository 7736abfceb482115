/*
 * Loads a seller's banner through the use case and pushes states to the view: a loading state
 * first, then either the data mapped to a view model or an error. Every subscription is kept in
 * one composite, so each bind should be paired with unBind when the view goes away.
 */
package br.com.talbetra.banner.presentations.presenter

import br.com.talbetra.banner.domain.SellerPageBannerUseCase
import br.com.talbetra.banner.presentations.model.SellerPageBannerStateView
import br.com.talbetra.banner.presentations.model.SellerPageBannerViewModel
import br.com.talbetra.banner.presentations.view.SellerPageBannerView
import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.sellerpage.domain.model.SellerPageSimple
import io.reactivex.disposables.CompositeDisposable

class SellerPageBannerPresenter(
    private val view: SellerPageBannerView,
    private val sellerPageBannerUseCase: SellerPageBannerUseCase,
    private val schedule: SchedulerStrategies
) {

    private val disposable = CompositeDisposable()

    private fun createSellerStateData(simple: SellerPageSimple): SellerPageBannerStateView =
        SellerPageBannerStateView.Data(simple.transform())

    private fun handleError(e: Throwable): SellerPageBannerStateView = SellerPageBannerStateView.Error(e.message ?: "")

    fun bind(sellerId: Int, idBanner: String, platform: String) {
        // The cast widens Data to the base state type, so onErrorReturn and startWith can put
        // Error and LOADING into the same stream.
        disposable.add(
            sellerPageBannerUseCase
                .sellerId(sellerId)
                .platform(platform)
                .idBanner(idBanner)
                .execute()
                .toObservable()
                .compose<SellerPageSimple> { schedule.applyScheduler(it) }
                .map(this::createSellerStateData)
                .cast(SellerPageBannerStateView::class.java)
                .onErrorReturn(this::handleError)
                .startWith(SellerPageBannerStateView.LOADING)
                .doOnNext { view.setState(it) }
                .subscribe()
        )
    }

    fun unBind() {
        // clear disposes active subscriptions but keeps the composite usable, so bind can run
        // again later.
        disposable.clear()
    }
}

/**
 * Only the first banner's image is used; with no banners, or no image, an empty string is used.
 */
fun SellerPageSimple.transform() = SellerPageBannerViewModel(
    name,
    logoUrl,
    start,
    ratingAverage,
    banners.firstOrNull()?.image ?: ""
)
