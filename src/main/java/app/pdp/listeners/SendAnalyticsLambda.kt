/*
 * Function object that logs a banner click from the product page through the given
 * AnalyticsLogger. The product label and the image path are computed inside the block passed to
 * fa. Together with the tracking data, they go to dispatchClickView as one
 * DispatchBannerClickAction.
 */
package app.pdp.listeners

import br.com.talbetra.analytics.AnalyticsLogger
import br.com.talbetra.banner.ga.BannerTracking
import talbetra.com.napps.pdp.ProductDetailActivity
import app.util.extractName
import app.util.extractPath

class SendAnalyticsLambda(
    private val attributes: Map<String, String>,
    private val tracking: BannerTracking,
    private val activity: ProductDetailActivity
) : (AnalyticsLogger) -> Unit {
    override fun invoke(analyticsLogger: AnalyticsLogger) {
        analyticsLogger.fa {
            val productId = extractName(attributes)
            val urlImage = extractPath(tracking.urlImage, activity)
            dispatchClickView(
                DispatchBannerClickAction(
                    urlImage,
                    tracking,
                    productId
                )
            )
        }

    }
}
