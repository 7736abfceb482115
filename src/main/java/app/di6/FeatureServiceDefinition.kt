/*
 * Koin definition that creates a ClockService with no dependencies; the scope and parameters are
 * not used.
 */
package app.di6

import app.callback2.ClockService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

  object FeatureServiceDefinition : Function2<Scope,ParametersHolder, ClockService> {
    override fun invoke(scope: Scope, nul: ParametersHolder): ClockService {
        return ClockService()
    }
}
