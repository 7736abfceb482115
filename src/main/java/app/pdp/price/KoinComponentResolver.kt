/*
 * Resolves a SkuPriceListener from Koin on each call, passing the given qualifier (null for an
 * unqualified definition) and the factory that supplies the injection parameters. Because it
 * implements () -> SkuPriceListener, it can be handed to any code that wants to obtain a listener
 * later rather than at construction.
 */
package app.pdp.price

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class KoinComponentResolver(
        private val component: KoinComponent,
        private val qualifier: Qualifier?,
        private val factory: () -> ParametersHolder
) : () -> SkuPriceListener {

    // Resolves from the component's own scope when it has one, otherwise from the root scope
    @OptIn(KoinInternalApi::class)
    override fun invoke(): SkuPriceListener {
        val scope = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }
        return scope.get(SkuPriceListener::class, qualifier, factory)
    }

}
