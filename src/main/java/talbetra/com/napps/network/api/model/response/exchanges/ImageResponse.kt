/*
 * Image strings: single window and showcase entries, plus lists of thumbs, zooms, details and
 * enlargements, all nullable.
 */
package talbetra.com.napps.network.api.model.response.exchanges

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ImageResponse(
    val window: String?,
    val showcase: String?,
    val thumbs: List<String>?,
    val zooms: List<String>?,
    val details: List<String>?,
    val enlargements: List<String>?
) : Serializable
