/*
 * Models one stage of a tracking view. Each subclass passes its own flags and color up to the
 * sealed base, so callers can read them without knowing the orientation.
 */
package br.com.talbetra.uicomponents.trackingview.model

import androidx.annotation.Keep

@Keep
sealed class TrackingStageModel(
    val isCompleted: Boolean,
    val isLastStageCompleted: Boolean,
    val isLastStage: Boolean,
    val iconColor: Int
) {
    data class HorizontalTrackingStageModel(
        val icon: Int,
        val completed: Boolean,
        val stageCompleted: Boolean,
        val lastStage: Boolean,
        val color: Int
    ) : TrackingStageModel(completed, stageCompleted, lastStage, color)

    /**
     * Carries the same flags as the horizontal stage, but its icon is a String instead of an Int.
     */
    data class VerticalTrackingStageModel(
        val icon: String,
        val complete: Boolean,
        val stageCompleted: Boolean,
        val lastStage: Boolean,
        val color: Int
    ) : TrackingStageModel(complete, stageCompleted, lastStage, color)
}
