/*
 * Builds the TokenMessageHandler that AppModuleDefinition binds as TokenProvider, combining
 * SharedPreferences with the expiration checker, the token refresher and AppConfig from the Koin
 * scope.
 */
package app.di6

import android.content.SharedPreferences
import app.config.AppConfig
import app.webview2.TokenExpirationChecker
import app.webview2.TokenMessageHandler
import app.webview2.TokenRefresher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PreferencesStoreDefinition: Function2<Scope, ParametersHolder, TokenMessageHandler> {
    /**
     * TokenRefresher resolves to ServicesApiDefinition's RefreshTokenRepositoryImpl and
     * TokenExpirationChecker to DateServiceDefinition's result. Both are singles, so this handler
     * shares those instances with their other users.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): TokenMessageHandler = TokenMessageHandler(
        prefs = scope.get(SharedPreferences::class, null, null),
        validation = scope.get(TokenExpirationChecker::class, null, null),
        repository = scope.get(TokenRefresher::class, null, null),
        webViewRepository = scope.get(AppConfig::class, null, null)
    )
}
