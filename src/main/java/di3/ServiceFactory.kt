/*
 * Builds a new interactor each time Koin resolves the factory, taking the origin from the first
 * injection parameter and the tracker and logger from the scope.
 */
package di3

import app.analytics.telvovio.TelvoVioTracker
import br.com.talbetra.feature_logger.logger.LoggerWrap
import telvovio.TelvoVioInteractorImpl
import telvovio.TelvoVioOrigin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceFactory : Function2<Scope, ParametersHolder, TelvoVioInteractorImpl> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): TelvoVioInteractorImpl {
        // Callers must pass a TelvoVioOrigin as the first parameter when resolving.
        return TelvoVioInteractorImpl(
            params.component1<TelvoVioOrigin>(),
            scope.get<TelvoVioTracker>(),
            scope.get<LoggerWrap>()
        )
    }

}
