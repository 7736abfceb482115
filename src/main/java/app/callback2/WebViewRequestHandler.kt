/*
 * Contract for suspending handlers that answer a web view message request.
 */
package app.callback2

import com.example.feature_webview.model.WebViewMessageRequest

interface WebViewRequestHandler {
    suspend fun handle(request: WebViewMessageRequest): Pair<String, String?>
}
