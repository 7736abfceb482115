/*
 * Resolves a FilterListPresenter from Koin when invoked, choosing the component's own scope when
 * it has one and the root scope otherwise.
 */
package app.filter2

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PresenterKoinResolver(
    private val component: KoinComponent,
    qualifier: Qualifier?,
    private val parameterFactory: ParametersDefinition
) : () -> FilterListPresenter {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): FilterListPresenter {
        // Components with their own scope resolve from it, all others from the root scope
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // The caller's parameterFactory goes into the lookup, so constructor values such as the
        // view can be supplied at resolution time.
        return scope.get(FilterListPresenter::class, null, parameterFactory)
    }
}
