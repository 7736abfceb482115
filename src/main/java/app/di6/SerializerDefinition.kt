/*
 * Koin definition that provides NsafErrorJsonProvider as the JsonErrorProvider, built on Gson from
 * the scope; AffiliateDefinition resolves this type.
 */
package app.di6

import app.webview.messages.JsonErrorProvider
import app.webview.messages.NsafErrorJsonProvider
import com.google.gson.Gson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

 object SerializerDefinition : Function2<Scope,ParametersHolder, JsonErrorProvider> {
    override fun invoke(scope: Scope, nul: ParametersHolder): JsonErrorProvider {
        return NsafErrorJsonProvider(
                scope.get<Gson>()
        )
    }
}
