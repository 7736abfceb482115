package app.recommendation

import br.com.talbetra.model.response.recommendations.Recommendation
import io.reactivex.Observable

interface RecommendationRepository {

    fun fetchRecommendations(deviceId: String): Observable<List<Recommendation>>

    /**
     * Drops any cached result so the next fetch requests fresh data.
     */
    fun clearCache()

}
