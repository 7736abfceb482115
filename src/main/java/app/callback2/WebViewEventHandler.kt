package app.callback2

import com.example.feature_webview.model.WebViewMessageRequest

/**
 * Handles the web view's "analytics.freedom" messages; nothing is replied.
 */
interface WebViewEventHandler {
    suspend fun handle(request: WebViewMessageRequest)
}
