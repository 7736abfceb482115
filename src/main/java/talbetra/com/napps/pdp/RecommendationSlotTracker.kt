/*
 * Records an impression of a recommendation slot by forwarding the recommendation's title, its
 * products, the slot position and the selected variants to RecommendationAnalytics, tagged with
 * ProductTrackingInfo.PRODUCT.
 */
package talbetra.com.napps.pdp

import br.com.talbetra.model.response.recommendations.Recommendation
import br.com.talbetra.productlist.model.ProductItemViewModel
import kotlin.jvm.functions.Function4
import talbetra.com.napps.recommendation.RecommendationAnalytics
import tracking.ProductTrackingInfo
import java.util.Date

object RecommendationSlotTracker : Function4<Recommendation, List<ProductItemViewModel>, Int, List<Int>, Unit> {
  override fun invoke(recommendation: Recommendation, products: List<ProductItemViewModel>, position: Int, selectedVariants: List<Int>) {
    // Only the recommendation's title is sent, not the object; the timestamp is the current time
    // in epoch milliseconds, read when the call happens.
    RecommendationAnalytics.sendImpression(
      ProductTrackingInfo.PRODUCT, recommendation.title, products, position, selectedVariants, Date().time)
  }
}
