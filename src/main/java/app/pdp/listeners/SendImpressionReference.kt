/*
 * Sends a banner impression. The query parameters parsed from the tracking's target URL go, with
 * the tracking and activity, into an AnalyticsTrackingAction for BaseAnalytics.
 */
package app.pdp.listeners

import br.com.talbetra.analytics.BaseAnalytics
import br.com.talbetra.banner.ga.BannerTracking
import app.util.parseQueryParams
import talbetra.com.napps.pdp.ProductDetailActivity

class SendImpressionReference(private val receiver: ProductDetailActivity) :
    (BannerTracking, Int) -> Boolean {
    override fun invoke(tracking: BannerTracking, position: Int): Boolean {
        val params = parseQueryParams(tracking.urlTarget)
        BaseAnalytics.sendAnalytics(AnalyticsTrackingAction(params, tracking, receiver))
        // Returns true on every call, whatever the analytics send does.
        return true
    }
}
