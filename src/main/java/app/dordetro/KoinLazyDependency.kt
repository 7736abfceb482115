/*
 * Resolves a DordeTroPresenter from Koin each time it is invoked, which fits the initializer of a
 * lazy delegate. The qualifier and the parameter supplier go to Koin unchanged, and a null
 * qualifier selects the unqualified definition. Nothing is cached here, so each call resolves
 * again. Whether callers get one shared presenter depends on how Koin defines it.
 */
package app.dordetro

import app.dordetro.presentation.DordeTroPresenter
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class KoinLazyDependency(private val component: KoinComponent,
                         private val qualifier: Qualifier?,
                         private val parameters: (() -> ParametersHolder)?) : () -> DordeTroPresenter {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): DordeTroPresenter {
        // Resolves from the component's own scope when it has one, otherwise from the root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
