/*
 * Fetches a DordeTroPresenter from Koin each time it is invoked, passing on the optional qualifier
 * and parameter supplier as given. A null qualifier selects the unqualified definition. Nothing is
 * cached, so whether callers share one presenter depends on its Koin definition.
 */
package app.dordetro

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ViewModelLazyProvider(private val component: KoinComponent,
                            private val qualifier: Qualifier?,
                            private val parameters: (() -> ParametersHolder)?
) : () -> DordeTroPresenter {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): DordeTroPresenter {
        // Resolves from the component's own scope when it has one, otherwise from the root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
