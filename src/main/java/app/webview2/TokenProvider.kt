package app.webview2

import com.example.feature_webview.model.WebViewMessageRequest

/**
 * Resolves a web view request to a pair of callback id and response payload.
 */
interface TokenProvider {
    suspend fun resolveToken(request: WebViewMessageRequest): Pair<String, String>
}
