package talbetra.com.napps.network.api.model.response.applelogin

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Apple's token endpoint reply; any field may be absent.
 */
@Keep
data class TokenAppleResponse(
    @SerializedName("error") val error: String? = null,
    @SerializedName("access_token") val accessToken: String? = null,
    @SerializedName("expires_in") val expiresIn: Int? = null,
    @SerializedName("id_token") val idToken: String? = null,
    @SerializedName("refresh_token") val refreshToken: String? = null,
    @SerializedName("token_type") val tokenType: String? = null
)
