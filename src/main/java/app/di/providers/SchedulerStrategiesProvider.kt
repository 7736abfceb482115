/*
 * Supplies SchedulerStrategies on demand; the lambda captures the component, so resolution happens
 * at each call in whichever scope the component exposes, falling back to root.
 */
package app.di.providers

import br.com.talbetra.core.rx.SchedulerStrategies
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class SchedulerStrategiesProvider(
    private val component: KoinComponent,
    qualifier: Qualifier?,
    parameters: (() -> ParametersHolder)?
) : () -> SchedulerStrategies by {
    (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
        .get<SchedulerStrategies>(SchedulerStrategies::class, null, null) }
