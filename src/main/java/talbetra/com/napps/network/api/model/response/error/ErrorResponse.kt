/*
 * Error payload carrying a code, messages, the affected field and the rejected value; any property
 * may be null.
 */
package talbetra.com.napps.network.api.model.response.error

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ErrorResponse(
        val cause: Cause?,
        val code: String?,
        val field: String?,
        val localizedMessage: String?,
        val message: String?,
        val rejected: Any?
) : Serializable
