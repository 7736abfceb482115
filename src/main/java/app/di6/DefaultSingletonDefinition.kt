/*
 * Creates AppsFlyerEventSource with its no-argument constructor, ignoring scope and parameters, so
 * it has no injected dependencies.
 */
package app.di6

import app.callback2.AppsFlyerEventSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DefaultSingletonDefinition : Function2<Scope, ParametersHolder, AppsFlyerEventSource> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): AppsFlyerEventSource = AppsFlyerEventSource()
}
