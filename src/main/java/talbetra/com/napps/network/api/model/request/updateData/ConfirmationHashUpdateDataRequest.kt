package talbetra.com.napps.network.api.model.request.updateData

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Body of the update-data confirmation; the hash itself travels in the path.
 */
@Keep
data class ConfirmationHashUpdateDataRequest(
    val hash: String
) : Serializable
