package app.webview2

/**
 * Contract for deciding whether a stored access token can still be sent without refreshing.
 */
interface TokenExpirationChecker {
    fun isTokenValid(token: String): Boolean
}
