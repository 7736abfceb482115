/*
 * On each invoke, builds fresh Koin parameters holding the given HomeRecommendationModule, for use
 * as a parameters factory when resolving dependencies.
 */
package app.recommendation

import talbetra.com.napps.recommendation.home.HomeRecommendationModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class HomeRecommendationProvider(
    private val module: HomeRecommendationModule,
) : () -> ParametersHolder {

    override fun invoke(): ParametersHolder {
        return parametersOf(module)
    }

}
