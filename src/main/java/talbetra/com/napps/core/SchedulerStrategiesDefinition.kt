/*
 * Koin definition function that builds a new SchedulerStrategies with its no-argument constructor
 * on every invoke, ignoring scope and parameters.
 */
package talbetra.com.napps.core

import br.com.talbetra.core.rx.SchedulerStrategies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SchedulerStrategiesDefinition : (Scope, ParametersHolder) -> SchedulerStrategies {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SchedulerStrategies {
        return SchedulerStrategies()
    }

}
