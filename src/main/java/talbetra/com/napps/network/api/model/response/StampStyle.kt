/*
 * Named stamp style that pairs a name with its background, color and border properties.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class StampStyle(
    val name: String,
    val properties: StampProperty
) : Serializable
