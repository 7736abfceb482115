/*
 * Holds an email string and a flag saying whether confirmation is required, all non-null.
 */
package talbetra.com.napps.network.api.model.request.updateData

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class UpdateDataEmailResponse(
    val email: String,
    val confirmationRequired: Boolean
) : Serializable
