/*
 * Koin definition that builds a CustomWebviewPresenter as the TokenListener and binds it to a
 * TokenResultCallback that the caller supplies as a parameter. The handler types it resolves match
 * the return types of the other definitions in this package, so this definition needs those to be
 * resolvable from the same scope.
 */
package app.di6

import app.webview2.TokenListener
import app.webview2.TokenResultCallback
import app.webview2.CustomWebviewPresenter
import app.callback2.AffiliateHandler
import app.callback2.SuspendMessageHandler
import app.callback2.WebViewMessageHandler
import app.callback2.ResponseProvider
import app.callback2.WebViewRequestHandler
import app.callback2.WebViewEventHandler
import app.webview2.TokenProvider
import com.fasterxml.jackson.databind.ObjectMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

  object ParserDefinition : Function2<Scope,ParametersHolder, TokenListener> {
    override fun invoke(scope: Scope, nul: ParametersHolder): TokenListener {
        // The first parameter must be the TokenResultCallback. Destructuring throws if the caller passes
        // none or another type.
        val (con: TokenResultCallback) = nul
        // A new presenter is created on each invocation, and each one is tied to the callback
        // passed in with that call.
        return CustomWebviewPresenter(
                con,
                scope.get<ObjectMapper>(),
                scope.get<TokenProvider>(),
                scope.get<SuspendMessageHandler>(),
                scope.get<AffiliateHandler>(),
                scope.get<WebViewMessageHandler>(),
                scope.get<ResponseProvider>(),
                scope.get<WebViewRequestHandler>(),
                scope.get<WebViewEventHandler>()
        )
    }
}
