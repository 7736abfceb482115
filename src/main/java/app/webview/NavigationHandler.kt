/*
 * Handles messages from the web page. It acts only on the navigationTo service, by opening a deep
 * link built from the request parameters.
 */
package app.webview

import app.deeplink2.openDeepLink
import br.com.talbetra.core.util.getDeepLinkPath
import br.com.talbetra.util.handlerDeepLinkPath
import com.example.feature_webview.model.WebViewMessageRequest

internal class NavigationHandler(
    private val owner: CustomWebViewFragment
) : Function1<WebViewMessageRequest, Unit> {
    override fun invoke(request: WebViewMessageRequest) {
        when (request.serviceName) {
            "navigationTo" -> {
                val deepLinkPath = request.parameters.getDeepLinkPath().handlerDeepLinkPath()

                val (schema, path) = deepLinkPath
                // Nothing opens when the fragment has no context, for example after it is
                // detached.
                owner.context?.let { openDeepLink(it, path, schema, null) }
            }
        }
    }
}
