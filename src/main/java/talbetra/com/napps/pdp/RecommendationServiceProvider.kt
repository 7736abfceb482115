package talbetra.com.napps.pdp

import android.content.ComponentCallbacks
import kotlin.jvm.functions.Function0
import talbetra.com.napps.recommendation.RecommendationService
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class RecommendationServiceProvider(private val callbacks: ComponentCallbacks, qualifier: Qualifier?, function: Function0<ParametersHolder>?) : Function0<RecommendationService> {
  override fun invoke(): RecommendationService {
    // The constructor's qualifier and parameter supplier never reach Koin; the service always
    // resolves as the unqualified, parameterless definition.
    return callbacks.getKoinScope().get(RecommendationService::class, null, null)
  }
}
