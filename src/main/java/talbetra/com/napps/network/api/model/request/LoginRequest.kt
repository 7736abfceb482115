/*
 * Login body whose user value is sent under the JSON key identifier; password may be left null.
 */
package talbetra.com.napps.network.api.model.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class LoginRequest(
	@SerializedName("identifier") val user: String,
	@SerializedName("password") val password: String? = null
) : Serializable
