/*
 * Function object that, given an AnalyticsLogger, passes its fa method an ImpressionDispatchLambda
 * built from the stored params, banner tracking and product detail activity.
 */
package app.pdp.listeners

import br.com.talbetra.analytics.AnalyticsLogger
import br.com.talbetra.banner.ga.BannerTracking
import talbetra.com.napps.pdp.ProductDetailActivity

internal class AnalyticsTrackingAction(
    private val params: Map<String, String>,
    private val tracking: BannerTracking,
    private val activity: ProductDetailActivity
) : (AnalyticsLogger) -> Unit {

    override fun invoke(logger: AnalyticsLogger) {
        logger.fa(ImpressionDispatchLambda(params, tracking, activity))
    }
}
