/*
 * Resolves a FilterValueFormatter from Koin when invoked, choosing the scope from the kind of
 * component it was given.
 */
package app.filter2

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinScopeComponent
import filter.FilterValueFormatter
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FilterModelKoinResolver(
    private val component: KoinComponent,
    qualifier: Qualifier?,
    parameterFactory: ParametersDefinition?
) : () -> FilterValueFormatter {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): FilterValueFormatter {
        // Components with their own scope resolve from it, all others from the root scope
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // The formatter is looked up by its type alone, so one unqualified definition with no
        // parameters has to be registered in the chosen scope.
        return scope.get(FilterValueFormatter::class, null, null)
    }
}
