/*
 * Koin definition that provides ClusterIdsService as the WebViewMessageHandler. It is built from
 * the app configuration and the scheduler strategies resolved from the scope; the parameters are
 * unused.
 */
package app.di6

import app.callback2.WebViewMessageHandler
import app.callback2.ClusterIdsService
import br.com.talbetra.core.rx.SchedulerStrategies
import app.config.AppConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

  object SchedulersDefinition : Function2<Scope,ParametersHolder, WebViewMessageHandler> {
    override fun invoke(scope: Scope, nul: ParametersHolder): WebViewMessageHandler {
        return ClusterIdsService(scope.get<AppConfig>() , scope.get<SchedulerStrategies>())
    }
}
