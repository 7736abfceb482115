/*
 * Resolves a TokenListener from Koin on every call, using the component's own scope if it is a
 * KoinScopeComponent and the root scope otherwise.
 */
package app.webview2

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class TokenServiceLazyProvider(
    private val component: KoinComponent,
    qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : () -> TokenListener {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): TokenListener {
        val scope = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }
        // The stored ParametersDefinition, which may be null, is forwarded so the definition can
        // receive parameters; no qualifier is applied.
        return scope.get(TokenListener::class, null, function)
    }
}
