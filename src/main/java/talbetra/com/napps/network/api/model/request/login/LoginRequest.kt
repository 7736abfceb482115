/*
 * Login body in which user is sent under the JSON key identifier, while password keeps its
 * property name.
 */
package talbetra.com.napps.network.api.model.request.login

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class LoginRequest(
    @SerializedName("identifier")
    val user: String,
    val password: String
)
