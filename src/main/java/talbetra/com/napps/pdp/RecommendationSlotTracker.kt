package talbetra.com.napps.pdp

import br.com.talbetra.model.response.recommendations.Recommendation
import kotlin.jvm.functions.Function4
import talbetra.com.napps.recommendation.RecommendationAnalytics
import tracking.RecommendationType
import java.util.Date

/**
 * Always reported as a product recommendation, stamped with wall-clock milliseconds taken at the
 * moment of invocation.
 */
object RecommendationSlotTracker : Function4<Recommendation, List<*>, Int, List<*>, Unit> {
  override fun invoke(recommendation: Recommendation, products: List<*>, position: Int, selectedVariants: List<*>) {
    RecommendationAnalytics.sendImpression(
      RecommendationType.PRODUCT, recommendation.title, products, position, selectedVariants, Date().time)
  }
}
