/*
 * Contract for a presenter that reports shown recommendations and releases cached data on unbind.
 */
package app.recommendation

import br.com.talbetra.model.response.recommendations.Recommendation

interface RecommendationPresenter {

    fun bind(recommendations: Recommendation)

    fun unBind()

}
