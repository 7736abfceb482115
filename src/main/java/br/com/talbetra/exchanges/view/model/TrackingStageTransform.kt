/*
 * Turns a domain tracking stage into a horizontal tracking-stage UI model. A stage counts as
 * complete when its date is non-blank. That flag picks between the two colors the caller passes
 * in. The view model's stage list and last stage set the two position flags.
 */
package br.com.talbetra.exchanges.view.model

import br.com.talbetra.exchanges.domain.model.TrackingStage
import br.com.talbetra.uicomponents.trackingview.model.TrackingStageModel

private fun TrackingStage.isComplete() = !this.date.isNullOrBlank()

/**
 * Compares by type. With stages of types A, B, C, only a stage of type C is flagged, and
 * stages.last() throws on an empty list.
 */
private fun TrackingStage.isLastStage(stages: List<TrackingStage>) = this.type == stages.last().type

private fun TrackingStage.isLastStageCompleted(lastCompletedStage: TrackingStage) =
    this.type == lastCompletedStage.type

/**
 * The index is passed through unchanged as the icon value.
 */
fun TrackingStage.toModel(
    exchangeTrackingViewModel: ExchangeTrackingViewModel,
    index: Int,
    completeColor: Int,
    incompleteColor: Int
) = TrackingStageModel.HorizontalTrackingStageModel(
    icon = index,
    completed = isComplete(),
    stageCompleted = isLastStageCompleted(exchangeTrackingViewModel.tracking.lastStage),
    lastStage = isLastStage(exchangeTrackingViewModel.tracking.stages),
    color = getColor(isComplete(), completeColor, incompleteColor)
)

private fun getColor(isComplete: Boolean, completeColor: Int, incompleteColor: Int): Int {
    return when (isComplete) {
        false -> incompleteColor
        true -> completeColor
    }
}
