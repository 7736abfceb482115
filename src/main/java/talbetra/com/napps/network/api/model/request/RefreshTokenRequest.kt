/*
 * Carries the client id and client secret, both required, used to request a token refresh.
 */
package talbetra.com.napps.network.api.model.request

import androidx.annotation.Keep

@Keep
data class RefreshTokenRequest(
    val clientId: String,
    val clientSecret: String
)
