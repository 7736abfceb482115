/*
 * Serializable lets a seller's id and name pass through Java serialization.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Seller(
        val id: String?,
        val name: String?
): Serializable
