/*
 * Fetches home recommendations from the service and keeps one replaying observable, so later
 * callers reuse the same response until clearCache drops it.
 */
package app.recommendation

import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.model.response.recommendations.Recommendation
import io.reactivex.Observable
import talbetra.com.napps.network.api.service.ServicesRetrofit

class RecommendationRepositoryImpl(
    private val service: ServicesRetrofit,
    schedulerStrategies: SchedulerStrategies = SchedulerStrategies(),
) : RecommendationRepository {

    private var cachedRecommendations: Observable<List<Recommendation>>? = null

    override fun fetchRecommendations(deviceId: String): Observable<List<Recommendation>> {
        // The cache does not check deviceId, so a second call with another id returns the first
        // observable until the cache is cleared. autoConnect(1) starts the request on the first
        // subscription, and replay delivers the stored list to every later subscriber.
        return cachedRecommendations ?: service.getHomeRecommendations(deviceId)
            .share()
            .replay()
            .autoConnect(1)
            .also { observable: Observable<List<Recommendation>> ->
                cachedRecommendations = observable
            }
    }

    override fun clearCache() {
        cachedRecommendations = null
    }

}
