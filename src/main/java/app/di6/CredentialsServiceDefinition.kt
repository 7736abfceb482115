/*
 * Builds the CustomerServiceWebViewImpl that AppModuleDefinition binds as SuspendMessageHandler,
 * taking its five collaborators from the Koin scope.
 */
package app.di6

import app.callback2.CustomerServiceWebViewImpl
import app.config.AppConfig
import app.webview2.TokenExpirationChecker
import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.domain.requestcredentials.GetRequestCredentialsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import nordalia.repository.NordaLiaRepository

object CredentialsServiceDefinition : Function2<Scope, ParametersHolder, CustomerServiceWebViewImpl> {
    /**
     * Each scope.get passes no qualifier and no parameters, so it returns the default binding for
     * that type, and parametersHolder is ignored. The call throws if no definition for a type is
     * loaded.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): CustomerServiceWebViewImpl = CustomerServiceWebViewImpl(
        appConfig = scope.get(AppConfig::class, null, null),
        tokenExpirationChecker = scope.get(TokenExpirationChecker::class, null, null),
        nordaLiaRepository = scope.get(NordaLiaRepository::class, null, null),
        invoke = scope.get(GetRequestCredentialsUseCase::class, null, null),
        schedulerStrategies = scope.get(SchedulerStrategies::class, null, null)
    )
}
