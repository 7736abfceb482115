/*
 * Serializable exchange tracking data; its all-default fields let Tracking() stand in when a
 * response has no tracking.
 */
package br.com.talbetra.exchanges.domain.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Tracking(
    val lastStage: TrackingStage = TrackingStage(),
    val pickUpTrackingURL: String = "",
    val deliveryTrackingURL: String = "",
    val stages: List<TrackingStage> = listOf()
) : Serializable
