/*
 * Carries exchange tracking: separate pick-up and delivery URLs, the list of stages, and lastStage
 * kept as its own field.
 */
package talbetra.com.napps.network.api.model.response.exchanges

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TrackingResponse(
    val lastStage: TrackingStageResponse?,
    val pickUpTrackingURL: String?,
    val deliveryTrackingURL: String?,
    val stages: List<TrackingStageResponse>?
) : Serializable
