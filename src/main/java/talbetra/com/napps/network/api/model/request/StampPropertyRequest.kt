/*
 * Holds background, color and border color strings for a stamp, and it is Java-serializable.
 */
package talbetra.com.napps.network.api.model.request

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class StampPropertyRequest(
    val background: String,
    val color: String,
    val borderColor: String
) : Serializable
