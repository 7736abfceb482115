package app.webview2

import com.example.feature_webview.model.WebViewMessageRequest

/**
 * Exchanges a refresh token for a callback id and payload pair tied to the given request.
 */
interface TokenRefresher {
    suspend fun refreshToken(refreshToken:String,event: WebViewMessageRequest): Pair<String, String>
}
