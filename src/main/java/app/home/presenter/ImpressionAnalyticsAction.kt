/*
 * Reports a home banner impression to two analytics channels, sending a ga impression view and an
 * fa view-promotion event, then writes the formatted fa event to the debug log.
 */
package app.home.presenter

import br.com.talbetra.analytics.AnalyticsLogger
import br.com.talbetra.banner.ga.BannerTracking
import br.com.talbetra.core.util.removeQueryStringUrl
import talbetra.com.napps.home.v2.view.NewHomeFragment
import app.util.createPromotion
import app.util.extractName
import app.util.extractPath
import timber.log.Timber

class ImpressionAnalyticsAction(
    val params: Map<String, String>,
    val promotion: String,
    val fragment: NewHomeFragment,
    val tracking: BannerTracking
) : (AnalyticsLogger) -> Unit {
    override fun invoke(logger: AnalyticsLogger) {
        logger.ga {
            impressionView {
                // The qualified this picks the class's promotion string rather than the builder's
                // own promotion property that is being assigned.
                promotion = createPromotion(params, this@ImpressionAnalyticsAction.promotion)

                label = "/home"
                action = "Impressions_Home"
            }
        }
        logger.fa {
            val name = extractName(params)
            val path = extractPath(tracking.urlImage, fragment.context)
            val banner = dispatchImpressionView {
                creativeName = path
                promotionName = tracking.name
                // The promotion id is the banner's target url with its query string stripped, so
                // one target reports one id whatever its query parameters.
                promotionId = tracking.urlTarget.removeQueryStringUrl()
                creativeSlot = tracking.id
                eventCategory = "Enhanced_Promoview"
                eventAction = "Impressions_Home"
                eventLabel = name
                pageType = "home"
            }
            Timber.d(NewHomeFragment.formatBannerEvent(fragment, banner, "view_promotion"))
        }
    }
}
