/*
 * Fills a DispatchBanner for a product-page promotion click, using the creative name and event
 * label given at construction, fields from the BannerTracking, and fixed action, category and page
 * type strings.
 */
package app.pdp.listeners

import br.com.talbetra.analytics.firebase.model.DispatchBanner
import br.com.talbetra.banner.ga.BannerTracking
import br.com.talbetra.core.util.removeQueryStringUrl

class DispatchBannerClickAction (
    private val creativeName: String,
    private val tracking: BannerTracking,
    private val eventLabel: String,
) : (DispatchBanner) -> Unit {
    override fun invoke(dispatchBanner: DispatchBanner) {
        dispatchBanner.creativeName = creativeName
        dispatchBanner.promotionName = tracking.name
        // The promotion id is the target URL after removeQueryStringUrl, while the slot is the
        // tracking id.
        dispatchBanner.promotionId = tracking.urlTarget.removeQueryStringUrl()
        dispatchBanner.creativeSlot = tracking.id
        dispatchBanner.eventAction = "Clique_Product"
        dispatchBanner.eventCategory = "Enhanced_Promoclick"
        dispatchBanner.eventLabel = eventLabel
        dispatchBanner.pageType = "product"
    }
}
