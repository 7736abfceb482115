/*
 * Koin definition that returns a new AnalyticsEventSource; it takes nothing from the scope or the
 * parameters.
 */
package app.di6

import app.callback2.AnalyticsEventSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

 object RemoteServiceDefinition : Function2<Scope,ParametersHolder, AnalyticsEventSource> {
    override fun invoke(scope: Scope, nul: ParametersHolder): AnalyticsEventSource {
        return AnalyticsEventSource()
    }
}
