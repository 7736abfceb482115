/*
 * Resolves the FilterValueFormatter from the component's own scope when the component is a scope
 * component, and from Koin's root scope otherwise. The lookup runs again on every invoke.
 */
package app.filter.tags

import filter.FilterValueFormatter
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class KoinGetter(private val component: KoinComponent, qualifier: Qualifier?, function: (() -> ParametersHolder)?): Function0<FilterValueFormatter> {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): FilterValueFormatter =
        (if (component is KoinScopeComponent) {
            (component as KoinScopeComponent).scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }).get(FilterValueFormatter::class, null, null)

}
