/*
 * Describes one tracking stage, whose dates and type stay raw nullable strings for callers to
 * interpret.
 */
package talbetra.com.napps.network.api.model.response.exchanges

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TrackingStageResponse(
    val date: String?,
    val expectedDeliveryDate: String?,
    val type: String?
) : Serializable
