/*
 * Authorization result pairing a code with its expiration date, both nullable strings.
 */
package talbetra.com.napps.network.api.model.response.exchanges

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AuthorizationPostingResponse(
    val code: String?,
    val expirationDate: String?
) : Serializable
