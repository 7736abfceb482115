package talbetra.com.napps.model.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** Body of Services.refreshToken: the stored refresh token. */
@Keep
class RefreshTokenRequest {
    @SerializedName("refresh_token")
    var refreshToken: String? = null
}
