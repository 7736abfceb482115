/*
 * Carries four optional reply fields (message, error, status and path) and is Serializable for
 * Java serialization.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class ForceUpdateResponse(
    val message: String? = null,
    val error: String? = null,
    val status: String? = null,
    val path: String? = null
) : Serializable
