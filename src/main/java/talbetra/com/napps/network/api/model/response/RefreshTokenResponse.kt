/*
 * Carries a refreshed access token and its expiresIn value, both nullable.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep

@Keep
data class RefreshTokenResponse(
        val accessToken: String?,
        val expiresIn: Long?
)
