package app.koin

import android.content.ComponentCallbacks
import app.koin.holder.ScopeHolder
import app.koin.provider.ScopeProvider
import app.koin4.KoinHolder
import org.koin.core.component.KoinComponent
import org.koin.core.scope.Scope

/**
 * Prefers a held or provided scope; otherwise reads the root scope from the component's Koin or
 * the global one, throwing if Koin has not started.
 */
fun ComponentCallbacks.getScope(): Scope {
    return when (this) {
        is ScopeHolder -> getHeldScope()
        is ScopeProvider -> getScope()
        is KoinComponent -> getKoin().scopeRegistry.rootScope
        else -> (KoinHolder.koin ?: error("KoinApplication has not been started"))
            .scopeRegistry.rootScope
    }
}
