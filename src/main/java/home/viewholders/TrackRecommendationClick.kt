package home.viewholders

import br.com.talbetra.model.response.recommendations.Recommendation
import java.util.Date
import talbetra.com.napps.recommendation.RecommendationAnalytics
import tracking.ProductTrackingInfo

/**
 * Sends an impression event; the position is fixed at construction, so each slot needs its own
 * instance.
 */
class TrackRecommendationClick(private val position: Int) :
    Function3<Recommendation, List<Any>, List<Any>, Unit> {

    override fun invoke(
        recommendation: Recommendation,
        productList: List<Any>,
        positions: List<Any>
    ) {
        RecommendationAnalytics.sendImpression(
            ProductTrackingInfo.HOME,
            recommendation.title,
            productList,
            position,
            positions,
            Date().time
        )
    }
}
