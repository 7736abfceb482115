/*
 * Decides token validity by comparing the JWT expiration with the repository's current time.
 */
package app.webview2

import app.jwt.JwtDecoder
import br.com.talbetra.core.date.DateRepository

class TokenExpirationCheckerImpl(
    private val dateRepository: DateRepository
) : TokenExpirationChecker {
    override fun isTokenValid(token: String): Boolean {
        val tokenData = JwtDecoder(token).claims.expiration
        // A missing expiration becomes 0, so such a token is judged invalid for any non-negative
        // current time.
        val dateFrom = tokenData?.time ?: 0L
        val dateTo = dateRepository.dateNowAsLong()
        return (dateFrom - dateTo) > 30
    }
}
