/*
 * A recommendation callback that ignores every call, for callers that need a handler but want no
 * action.
 */
package app.recommendation

import br.com.talbetra.model.response.recommendations.Recommendation

object EmptyRecommendationCallback : (Recommendation, List<*>, List<*>) -> Unit {
    override fun invoke(selectedProduct: Recommendation, items: List<*>, otherItems: List<*>) {
    }
}
