/*
 * Supplies RecommendationService by resolving it from the Koin scope of the given Android
 * component each time it is invoked.
 */
package talbetra.com.napps.pdp

import android.content.ComponentCallbacks
import talbetra.com.napps.recommendation.RecommendationService
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class RecommendationServiceProvider(private val callbacks: ComponentCallbacks, qualifier: Qualifier?, function: Function0<ParametersHolder>?) : Function0<RecommendationService> {
  @OptIn(KoinInternalApi::class)
  override fun invoke(): RecommendationService {
    // The lookup has no qualifier and no parameters, so the unqualified RecommendationService
    // definition is used; Koin throws if none is registered.
    return callbacks.getKoinScope().get(RecommendationService::class, null, null)
  }
}
