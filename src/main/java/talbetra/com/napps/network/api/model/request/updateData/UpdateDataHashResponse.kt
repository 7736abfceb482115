/*
 * Holds newValue, type and errorStatus strings, each nullable, so every reader must handle null.
 */
package talbetra.com.napps.network.api.model.request.updateData

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class UpdateDataHashResponse(
    val newValue: String?,
    val type: String?,
    val errorStatus: String?
) : Serializable
