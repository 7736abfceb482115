/*
 * Creates stage icons for TrackingView by dispatching on the model subtype. Both subtypes get the
 * same treatment: an icon tinted with iconColor, enlarged to BIG_SIZE only when
 * isLastStageCompleted is true.
 */
package br.com.talbetra.uicomponents.trackingview

import android.content.Context
import androidx.core.content.ContextCompat
import br.com.talbetra.ui.custom.customview.NStyleCircularIcon
import br.com.talbetra.uicomponents.R
import br.com.talbetra.uicomponents.trackingview.model.TrackingStageModel

internal class CircularIconFactoryImpl : CircularIconFactory {

    private val BIG_SIZE = "36"

    /**
     * Shared base for every stage: a new NStyleCircularIcon tinted with iconColor, with
     * transparent and iconColor passed to setCircularBackground.
     */
    private fun getIcon(context: Context, iconColor: Int) = NStyleCircularIcon(context)
        .bind()
        .setIconColor(iconColor)
        .setCircularBackground(
            ContextCompat.getColor(context, R.color.transparent),
            iconColor
        )

    private fun handlerHorizontalStage(context: Context, model: TrackingStageModel.HorizontalTrackingStageModel): NStyleCircularIcon {
        // Only a stage with isLastStageCompleted gets the explicit 36 by 36 size, and every other
        // stage keeps the icon's default size.
        return if (model.isLastStageCompleted) {
            getIcon(context, model.iconColor)
                .setIcon(model.icon)
                .setIconSize(BIG_SIZE, BIG_SIZE)
        } else {
            getIcon(context, model.iconColor)
                .setIcon(model.icon)
        }
    }

    private fun handlerVerticalStage(context: Context, model: TrackingStageModel.VerticalTrackingStageModel): NStyleCircularIcon {
        return if (model.isLastStageCompleted) {
            getIcon(context, model.iconColor)
                .setIcon(model.icon)
                .setIconSize(BIG_SIZE, BIG_SIZE)
        } else {
            getIcon(context, model.iconColor)
                .setIcon(model.icon)
        }
    }

    override fun create(context: Context, stage: TrackingStageModel): NStyleCircularIcon {
        // The when has no else branch, so it compiles only while these two subtypes cover every
        // TrackingStageModel, and a new subtype needs a branch here.
        return when (stage) {
            is TrackingStageModel.HorizontalTrackingStageModel -> handlerHorizontalStage(context, stage)
            is TrackingStageModel.VerticalTrackingStageModel -> handlerVerticalStage(context, stage)
        }
    }
}
