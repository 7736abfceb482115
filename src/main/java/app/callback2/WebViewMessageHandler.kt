/*
 * Blocking contract; handlers here return the request's callback id paired with the response
 * payload.
 */
package app.callback2

import com.example.feature_webview.model.WebViewMessageRequest

interface WebViewMessageHandler {
    fun handle(request: WebViewMessageRequest): Pair<String, String>
}
