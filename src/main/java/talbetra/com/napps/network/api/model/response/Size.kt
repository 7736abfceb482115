/*
 * A code and label pair that Java serialization can write and restore.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Size(
    val code: String?,
    val label: String?
): Serializable
