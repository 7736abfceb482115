/*
 * Holds one error message, which is null when none is given.
 */
package talbetra.com.napps.network.api.model.response.ncard

import androidx.annotation.Keep

@Keep
data class NcardErrorsResponse(
    val message: String? = null
)
