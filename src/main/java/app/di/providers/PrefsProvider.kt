package app.di.providers

import gr.ScopeProvider
import talbetra.com.napps.model.database.Prefs_
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PrefsProvider(
    private val component: KoinComponent,
    qualifier: Qualifier?,
    parameters: (() -> ParametersHolder)?
) : () -> Prefs_ by {
    (if (component is ScopeProvider) component.scope else component.getKoin().scopeRegistry.rootScope)
        .get<Prefs_>(Prefs_::class, null, null) }
