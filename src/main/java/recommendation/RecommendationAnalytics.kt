/*
 * Contract for reporting that a list of recommendation showcases was shown on a given page.
 */
package recommendation

import br.com.talbetra.model.request.belvarel.Page
import br.com.talbetra.model.response.recommendations.Recommendation

interface RecommendationAnalytics {
    fun sendShowcaseEvent(recommendationList: List<Recommendation>, page: Page)
}
