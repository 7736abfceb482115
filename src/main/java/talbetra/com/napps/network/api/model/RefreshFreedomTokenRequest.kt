/*
 * Single-field model that Gson maps to the JSON key refresh_token; the token defaults to null.
 */
package talbetra.com.napps.network.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class RefreshFreedomTokenRequest(@SerializedName("refresh_token") var refreshToken: String? = null) :
    Serializable
