/*
 * Nested error-cause chain: each link can hold another Cause, and the last one holds null.
 */
package talbetra.com.napps.network.api.model.response.error

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Cause(
    val cause: Cause?,
    val localizedMessage: String?,
    val message: String?
): Serializable
