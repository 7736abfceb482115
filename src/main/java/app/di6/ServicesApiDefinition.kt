/*
 * Builds the RefreshTokenRepositoryImpl bound as TokenRefresher from the ServicesRetrofit service
 * and the AppConfig single.
 */
package app.di6

import app.config.AppConfig
import app.webview2.RefreshTokenRepositoryImpl
import talbetra.com.napps.network.api.service.ServicesRetrofit
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServicesApiDefinition : Function2<Scope, ParametersHolder, RefreshTokenRepositoryImpl> {
    /**
     * ServicesRetrofit is not bound in AppModuleDefinition, so another module loaded into the same
     * Koin application has to provide it.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): RefreshTokenRepositoryImpl = RefreshTokenRepositoryImpl(
        service = scope.get(ServicesRetrofit::class,  null, null),
        webViewServiceRepository = scope.get(AppConfig::class, null, null)
    )
}
