/*
 * Koin definition that exposes an AnalyticsParametersServiceImpl under the WebViewRequestHandler
 * type. It is built from the search and quiz analytics-parameter use cases and Gson, all taken
 * from the scope, so callers asking for WebViewRequestHandler get this implementation; the
 * parameters holder goes unused.
 */
package app.di6

import app.callback2.WebViewRequestHandler
import app.callback2.AnalyticsParametersServiceImpl
import br.com.talbetra.domain.analyticsparameters.GetAnalyticsParametersQuizUseCase
import br.com.talbetra.domain.analyticsparameters.GetAnalyticsParametersSearchUseCase
import com.google.gson.Gson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

 object AnalyticsParamsDefinition : Function2<Scope,ParametersHolder, WebViewRequestHandler> {
    override fun invoke(scope: Scope, nul: ParametersHolder): WebViewRequestHandler {
        return AnalyticsParametersServiceImpl(
                scope.get<GetAnalyticsParametersSearchUseCase>(),
                scope.get<GetAnalyticsParametersQuizUseCase>(),
                scope.get<Gson>(),
        )
    }
}
