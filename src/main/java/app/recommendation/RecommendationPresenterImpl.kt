/*
 * bind sends a home-page showcase analytics event for the given recommendation. unBind clears the
 * repository cache, so the next fetch calls the service again.
 */
package app.recommendation

import br.com.talbetra.model.request.belvarel.Page
import br.com.talbetra.model.response.recommendations.Recommendation
import recommendation.RecommendationAnalytics

class RecommendationPresenterImpl(
    private val repository: RecommendationRepository,
    private val recommendationBelvaRel: RecommendationAnalytics,
) : RecommendationPresenter {

    override fun bind(recommendations: Recommendation) {
        recommendationBelvaRel.sendShowcaseEvent(listOf(recommendations), Page.HOME)
    }

    override fun unBind() {
        repository.clearCache()
    }

}
