package app.di.providers

import br.com.talbetra.core.rx.SchedulerStrategies
import gr.ScopeProvider
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SchedulerStrategiesProvider(
    private val component: KoinComponent,
    qualifier: Qualifier?,
    parameters: (() -> ParametersHolder)?
) : () -> SchedulerStrategies by {
    (if (component is ScopeProvider) component.scope else component.getKoin().scopeRegistry.rootScope)
        .get<SchedulerStrategies>(SchedulerStrategies::class, null, null) }
