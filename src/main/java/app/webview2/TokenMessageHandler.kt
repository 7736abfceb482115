/*
 * Answers a web view token request with a callback id and user JSON. It reads both tokens from
 * SharedPreferences, rejects a blank access token at once, reuses the access token while the
 * checker accepts it, and otherwise hands the refresh token to the TokenRefresher.
 */
package app.webview2

import android.content.SharedPreferences
import app.config.AppConfig
import app.webview.messages.UserDataSerializer
import com.example.feature_webview.model.WebViewMessageRequest

class TokenMessageHandler(
    private val prefs: SharedPreferences,
    private val validation: TokenExpirationChecker,
    private val repository: TokenRefresher,
    private val webViewRepository: AppConfig,
) : TokenProvider {
    override suspend fun resolveToken(request: WebViewMessageRequest): Pair<String, String> {
        val accessToken = prefs.getString("accessToken", "") ?: ""
        // A missing refresh token is read as an empty string and is still passed to the refresher
        // when the access token has expired.
        val refreshToken = prefs.getString("refreshToken", "") ?: ""

        if (accessToken.isBlank()) {
            throw InvalidTokenException("invalid token", request)
        }

        // A still valid token is sent as is; otherwise a new one is requested
        if (validation.isTokenValid(accessToken)) {
            return Pair(
                request.callbackId,
                UserDataSerializer.toUserJson(
                    accessToken = accessToken,
                    trackId = webViewRepository.trackId()
                )
            )
        }
        return repository.refreshToken(refreshToken, request)
    }
}
