/*
 * Drives the banner view. getBanner shows a loader, fetches banners, maps them to view models and
 * pushes an empty, data or error state. handleBannerClick reports the click, then routes by the
 * router type the URL use case returns. unBind clears the subscriptions held in one
 * CompositeDisposable.
 */
package br.com.talbetra.banner.presentation.presenter

import br.com.talbetra.banner.ga.BannerTracking
import br.com.talbetra.banner.presentation.ui.BannerContract
import br.com.talbetra.banner.presentation.ui.model.Banner
import br.com.talbetra.banner.presentation.ui.model.BannerStateView
import br.com.talbetra.banner.presentation.ui.model.BannerViewModel
import br.com.talbetra.banner.presentation.ui.model.transformTo
import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.domain.banner.FetchBannersUseCase
import br.com.talbetra.domain.banner.HandleUrlTargetUseCase
import br.com.talbetra.model.domain.banner.BannerRouter
import br.com.talbetra.util.handlerDeepLinkPath
import io.reactivex.disposables.CompositeDisposable
import java.net.URI

class BannerPresenter(
    private val fetchBannersUseCase: FetchBannersUseCase,
    private val handleUrlTargetUseCase: HandleUrlTargetUseCase,
    private val view: BannerContract.View,
    private val scheduler: SchedulerStrategies) : BannerContract.Presenter {

    private val composite = CompositeDisposable()

    internal fun handlerError(er: Throwable) {
        // A throwable without a message still produces an error state, using fallback text.
        view.setBannerStateView(BannerStateView.ErrorStateView(er.message ?: "Has Error"))
    }

    internal fun handleBanner(list: List<BannerViewModel>) {

        // The data state takes its header from the first item's containerTitle, so an empty list
        // must go to EmptyStateView before that is read.
        val stateView = if (list.isEmpty()) BannerStateView.EmptyStateView else BannerStateView.DataStateView(
            list.first().containerTitle, list
        )
        view.setBannerStateView(stateView)
    }

    fun getBanner(banner: Banner) {

        // The loader is shown before the request, so the view stays in loading until success or
        // error replaces it.
        view.setBannerStateView(BannerStateView.LoaderStateView)

        composite.add(
            fetchBannersUseCase
                .execute(banner.platform, banner.bannerId)
                .compose { scheduler.applyScheduler(it) }
                .map { it.transformTo() }
                .doOnError(::handlerError)
                .doOnSuccess { handleBanner(it) }
                .subscribe({ }, { })
        )
    }

    override fun handleBannerClick(bannerTracking: BannerTracking) {

        // The click is tracked before routing, so it is reported even when the URL cannot be
        // parsed.
        view.clickEventTracking(bannerTracking)

        when (val routerData =
            handleUrlTargetUseCase
                .setUrl(bannerTracking.urlTarget)
                .setUrlExternal(bannerTracking.isUrlExternal)
                .execute()) {
            is BannerRouter.SellerPageRouter -> view.goSellerPager(
                routerData.sellerId
            )
            is BannerRouter.LstProductRouter -> view.goListProduct(
                routerData.url
            )
            is BannerRouter.DeepLinkRouter -> handleDeepLink(routerData.deepLink)
            is BannerRouter.InstagramLinkRouter -> view.openExternalApp(
                routerData.url
            )
            is BannerRouter.SubHomeRouter -> view.goSubHome(
                routerData.path
            )
            is BannerRouter.RunningRouter -> {
                view.openQuiz(routerData.path)
            }
            else -> view.errorParseUrl(bannerTracking.urlTarget)
        }
    }

    private fun handleDeepLink(uri: URI) {
        val deepLinkPathPair = uri.toString().handlerDeepLinkPath()
        view.goDeepLink(deepLinkPathPair)
    }

    /**
     * clear disposes pending requests but leaves the composite usable, so getBanner still works
     * after unBind.
     */
    fun unBind() {
        composite.clear()
    }
}
