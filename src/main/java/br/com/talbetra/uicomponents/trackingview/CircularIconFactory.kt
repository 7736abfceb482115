/*
 * Contract for turning one TrackingStageModel into the circular icon view that TrackingView places
 * for that stage.
 */
package br.com.talbetra.uicomponents.trackingview

import android.content.Context
import br.com.talbetra.ui.custom.customview.NStyleCircularIcon
import br.com.talbetra.uicomponents.trackingview.model.TrackingStageModel

internal interface CircularIconFactory {
    fun create(
        context: Context,
        stage: TrackingStageModel
    ): NStyleCircularIcon
}
