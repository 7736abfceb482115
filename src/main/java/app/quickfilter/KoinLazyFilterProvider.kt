/*
 * Resolves a QuickFilterPresenter from Koin when invoked. It uses the component's own scope if the
 * component has one, and the root scope otherwise, with parameters from the optional provider.
 */
package app.quickfilter

import org.jetbrains.annotations.NotNull
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class KoinLazyFilterProvider(
    private val component: KoinComponent,
    // Accepted but not used: the presenter is resolved without a qualifier
    qualifier: Qualifier?,
    private val parametersProvider: (() -> ParametersHolder)?
) : () -> QuickFilterPresenter {

    @OptIn(KoinInternalApi::class)
    @NotNull
    override fun invoke(): QuickFilterPresenter {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        // The provider lambda is passed through as is, so Koin builds the parameters at resolution
        // time, not at construction.
        return scope.get(qualifier = null, parameters = parametersProvider)
    }
}
