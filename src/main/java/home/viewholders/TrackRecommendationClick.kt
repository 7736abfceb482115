/*
 * A callback bound to one row position that reports recommended products to
 * RecommendationAnalytics.sendImpression under the HOME tracking context.
 */
package home.viewholders

import br.com.talbetra.model.response.recommendations.Recommendation
import br.com.talbetra.productlist.model.ProductItemViewModel
import java.util.Date
import talbetra.com.napps.recommendation.RecommendationAnalytics
import tracking.ProductTrackingInfo

class TrackRecommendationClick(private val position: Int) :
    Function3<Recommendation, List<ProductItemViewModel>, List<Int>, Unit> {

    override fun invoke(
        recommendation: Recommendation,
        productList: List<ProductItemViewModel>,
        positions: List<Int>
    ) {
        // The row position is fixed when the object is built, and the item positions arrive with
        // each call. The timestamp is read at invocation in epoch milliseconds, so each call
        // reports its own time.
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
