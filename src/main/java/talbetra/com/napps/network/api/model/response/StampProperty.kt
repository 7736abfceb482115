/*
 * Three style strings for a stamp, all non-null, carried with Java serialization.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class StampProperty(
    val background: String,
    val color: String,
    val borderColor: String
) : Serializable
