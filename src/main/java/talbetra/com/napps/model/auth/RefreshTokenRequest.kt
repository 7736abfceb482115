package talbetra.com.napps.model.auth

import androidx.annotation.Keep

/** Body of Services.refreshToken: the stored refresh token. */
@Keep
class RefreshTokenRequest {
    var refreshToken: String? = null
}
