/*
 * Function object that, given a FirebaseLogger, sends one product-page banner impression event.
 * Each call derives the product label from attributes and the image path from the tracking's image
 * URL. It then fills the event with the banner's name and slot id, the target URL without its
 * query string, and a fixed action, category and page type.
 */
package app.pdp.listeners

import br.com.talbetra.analytics.firebase.FirebaseLogger
import br.com.talbetra.banner.ga.BannerTracking
import br.com.talbetra.core.util.removeQueryStringUrl
import talbetra.com.napps.pdp.ProductDetailActivity
import app.util.extractName
import app.util.extractPath

class ImpressionDispatchLambda(
    private val attributes: Map<String, String>,
    private val tracking: BannerTracking,
    private val activity: ProductDetailActivity
) : (FirebaseLogger) -> Unit {
    override fun invoke(firebaseLogger: FirebaseLogger) {
        val productId = extractName(attributes)
        val urlImage = extractPath(tracking.urlImage, activity)
        firebaseLogger.dispatchImpressionView {
            creativeName = urlImage
            promotionName = tracking.name
            promotionId = tracking.urlTarget.removeQueryStringUrl()
            creativeSlot = tracking.id
            eventAction = "Impressions_Product"
            eventCategory = "Enhanced_Promoclick"
            eventLabel = productId
            pageType = "product"
        }
    }
}
