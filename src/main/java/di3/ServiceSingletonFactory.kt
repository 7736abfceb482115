package di3

import app.analytics.telvovio.TelvoVioAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Ignores scope and parameters; each call builds a new TelvoVioAnalytics.
 */
object ServiceSingletonFactory : Function2<Scope, ParametersHolder, TelvoVioAnalytics> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): TelvoVioAnalytics = TelvoVioAnalytics()
}
