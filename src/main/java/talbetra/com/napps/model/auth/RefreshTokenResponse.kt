package talbetra.com.napps.model.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** Answer of Services.refreshToken: both tokens, stored by RestClient before the retry. */
@Keep
data class RefreshTokenResponse(
    @SerializedName("access_token") val accessToken: String?,
    @SerializedName("refresh_token") val refreshToken: String?
)
