package app.callback2

import com.example.feature_webview.model.WebViewMessageRequest

/**
 * Answers a web view message with the callback id first and the JSON reply second.
 */
interface ResponseProvider {
    fun provide(request: WebViewMessageRequest): Pair<String, String>
}
