/*
 * Coroutine-based contract that turns a webview request into a pair of strings.
 */
package app.callback2

import com.example.feature_webview.model.WebViewMessageRequest

interface SuspendMessageHandler {
    suspend fun handleSuspend(request: WebViewMessageRequest): Pair<String, String>
}
