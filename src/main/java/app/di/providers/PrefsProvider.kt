/*
 * Function-style provider of Prefs_ that resolves Prefs_ on every invocation, from the component's
 * scope if it is a KoinScopeComponent, else from the root scope, and never at construction.
 */
package app.di.providers

import talbetra.com.napps.model.database.Prefs_
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class PrefsProvider(
    private val component: KoinComponent,
    qualifier: Qualifier?,
    parameters: (() -> ParametersHolder)?
) : () -> Prefs_ by {
    (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
        .get<Prefs_>(Prefs_::class, null, null) }
