/*
 * Fills a DispatchBanner analytics model for a home banner click. The creative name and event
 * label come from the constructor, the promotion fields come from the BannerTracking, and the
 * action, category and page type are fixed strings.
 */
package app.home.presenter

import br.com.talbetra.analytics.firebase.model.DispatchBanner
import br.com.talbetra.banner.ga.BannerTracking
import br.com.talbetra.core.util.removeQueryStringUrl

class DispatchBannerClickAction(
        private val creativeName: String,
        private val tracking: BannerTracking,
        private val eventLabel: String
) : Function1<DispatchBanner, Unit> {
    override fun invoke(dispatchBanner: DispatchBanner) {
        dispatchBanner.creativeName = creativeName
        dispatchBanner.promotionName = tracking.name
        // The promotion id is the banner's target URL with its query string removed by
        // removeQueryStringUrl.
        dispatchBanner.promotionId = tracking.urlTarget.removeQueryStringUrl()
        dispatchBanner.creativeSlot = tracking.id
        dispatchBanner.eventAction = "Clique_Home"
        dispatchBanner.eventCategory = "Enhanced_Promoclick"
        dispatchBanner.eventLabel = eventLabel
        dispatchBanner.pageType = "home"
    }
}
