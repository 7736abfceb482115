/*
 * Resolves a Gson instance from Koin. It uses the component's own scope when the component is a
 * KoinScopeComponent, and the root scope otherwise.
 */
package app.buybox2

import com.google.gson.Gson
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.Qualifier

class GsonGetter(
    private val component: KoinComponent,
    qualifier: Qualifier?,
    function: (() -> Any?)?,
) : () -> Any {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any {
        val scope = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }
        // The lookup is by class alone, with no qualifier or parameters.
        return scope.get(Gson::class, null, null)
    }
}
