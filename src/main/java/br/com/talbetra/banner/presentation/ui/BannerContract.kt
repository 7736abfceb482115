/*
 * Declares the banner screen's presenter and view roles. The presenter takes a clicked banner's
 * tracking data, and the view offers state display, click tracking, one navigation method per
 * destination kind, and a callback for a URL that failed to parse.
 */
package br.com.talbetra.banner.presentation.ui

import br.com.talbetra.banner.ga.BannerTracking
import br.com.talbetra.banner.presentation.ui.model.BannerStateView
import kotlin.Pair

interface BannerContract {

    interface Presenter {
        fun handleBannerClick(bannerTracking: BannerTracking)
    }

    interface View {
        fun setBannerStateView(bannerStateView: BannerStateView)
        fun clickEventTracking(bannerTracking: BannerTracking)
        fun goDeepLink(link: Pair<String, String>)
        fun goSubHome(url: String)
        fun goSellerPager(url: String)
        fun goListProduct(url: String)
        fun errorParseUrl(url: String)
        fun openExternalApp(url: String)
        fun openQuiz(url: String)
    }

}
