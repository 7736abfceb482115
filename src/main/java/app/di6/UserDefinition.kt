/*
 * Koin definition that builds a SessionHolder around the AppConfig from the scope, the type
 * LocalDataDefinition returns; parameters are ignored.
 */
package app.di6

import app.callback2.SessionHolder
import app.config.AppConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

  object UserDefinition : Function2<Scope,ParametersHolder, SessionHolder> {
    override fun invoke(scope: Scope, nul: ParametersHolder): SessionHolder {
        return SessionHolder(scope.get<AppConfig>())
    }
}
