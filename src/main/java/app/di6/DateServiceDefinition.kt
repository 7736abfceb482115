/*
 * Supplies the TokenExpirationCheckerImpl bound as TokenExpirationChecker, wrapping the
 * DateRepository resolved from the scope; CredentialsServiceDefinition and
 * PreferencesStoreDefinition receive this instance.
 */
package app.di6

import app.webview2.TokenExpirationCheckerImpl
import br.com.talbetra.core.date.DateRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DateServiceDefinition:Function2<Scope,ParametersHolder,TokenExpirationCheckerImpl> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): TokenExpirationCheckerImpl = TokenExpirationCheckerImpl (
        scope.get(DateRepository::class,null,null)
    )
}
