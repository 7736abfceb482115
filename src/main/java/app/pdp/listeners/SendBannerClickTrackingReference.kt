/*
 * Sends a banner click to analytics. The query parameters parsed from the tracking's target URL
 * go, with the tracking and activity, into a SendAnalyticsLambda handed to
 * BaseAnalytics.sendAnalytics.
 */
package app.pdp.listeners

import br.com.talbetra.analytics.BaseAnalytics
import br.com.talbetra.banner.ga.BannerTracking
import app.util.parseQueryParams
import talbetra.com.napps.pdp.ProductDetailActivity

class SendBannerClickTrackingReference(private val receiver: ProductDetailActivity) :
    (BannerTracking) -> Unit {
    override fun invoke(tracking: BannerTracking) {
        val params = parseQueryParams(tracking.urlTarget)
        BaseAnalytics.sendAnalytics(SendAnalyticsLambda(params, tracking, receiver))
    }
}
