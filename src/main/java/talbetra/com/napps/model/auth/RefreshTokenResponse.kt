package talbetra.com.napps.model.auth

import androidx.annotation.Keep

/** Answer of Services.refreshToken: both tokens, stored by RestClient before the retry. */
@Keep
data class RefreshTokenResponse(
    val accessToken: String?,
    val refreshToken: String?
)
