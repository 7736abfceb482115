package app.koin

import android.content.ComponentCallbacks
import app.koin4.KoinHolder
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

/**
 * Prefers a held or provided scope; otherwise reads the root scope from the component's Koin or
 * the global one, throwing if Koin has not started.
 */
@OptIn(KoinInternalApi::class)
fun ComponentCallbacks.getScope(): Scope {
    return when (this) {
        is AndroidScopeComponent -> scope
        is KoinScopeComponent -> scope
        is KoinComponent -> getKoin().scopeRegistry.rootScope
        else -> (KoinHolder.koin ?: error("KoinApplication has not been started"))
            .scopeRegistry.rootScope
    }
}
