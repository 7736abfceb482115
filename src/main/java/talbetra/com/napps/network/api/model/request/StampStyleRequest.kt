/*
 * Non-null style name and property set, held in the style field of a stamp request.
 */
package talbetra.com.napps.network.api.model.request

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class StampStyleRequest(
    val name: String,
    val properties: StampPropertyRequest
) : Serializable
