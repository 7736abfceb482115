/*
 * Gson model mapping four snake_case token fields onto Kotlin properties.
 */
package talbetra.com.napps.network.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * expiresIn is a non-null Int defaulting to 0, so absent and zero look alike.
 */
@Keep
class RefreshFreedomTokenResponse(@SerializedName("access_token") var accessToken: String? = null,
                                  @SerializedName("refresh_token") var refreshToken: String? = null,
                                  @SerializedName("token_type") var tokenType: String? = null,
                                  @SerializedName("expires_in") var expiresIn: Int = 0) :
    Serializable
