/*
 * Draws a progress track as a row or column of stage icons joined by colored dividers inside the
 * inflated container. bind clears the container and sets the axis and divider sizes from the first
 * stage's subtype. It then adds each stage's icon from CircularIconFactoryImpl, followed by a
 * divider unless the stage is the last.
 */
package br.com.talbetra.uicomponents.trackingview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import br.com.talbetra.ui.getStringColor
import br.com.talbetra.ui.getStyleColor
import br.com.talbetra.uicomponents.R
import br.com.talbetra.uicomponents.trackingview.model.TrackingStageModel

const val HORIZONTAL = "horizontal"

const val VERTICAL = "vertical"

class TrackingView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * This init runs before the property initializers below it, so the layout is inflated first;
     * container is lazy, so findViewById runs only after inflation.
     */
    init {
        inflate(context, R.layout.tracking_view, this)
    }

    /**
     * Divider sizes are raw pixels, not dp, and setOrientation rewrites them on each bind.
     */
    private var dividerHeight = 5
    private var dividerWidth = 0
    private val dividerWeight = 1F
    private val iconFactory = CircularIconFactoryImpl()
    private var layoutGravity = Gravity.CENTER_VERTICAL
    private val container: LinearLayout by lazy { findViewById(R.id.container_tracking) }
    private val completedColor = context.getStyleColor(
        R.string.style_tracking_available,
        context.getStringColor(R.color.tracking_completed)
    )
    private val uncompletedColor = context.getStyleColor(
        R.string.style_tracking_unavailable,
        context.getStringColor(R.color.gray20Color)
    )

    private fun dividerFactory(color: Int) = View(context).also { it.setBackgroundColor(color) }

    private fun getDivider(model: TrackingStageModel): View {
        // A completed stage gets the completed color, except when isLastStageCompleted is set;
        // then its divider uses the uncompleted color, the same as an unfinished stage.
        return if (!model.isCompleted) dividerFactory(uncompletedColor)
        else {
            if (model.isLastStageCompleted) dividerFactory(uncompletedColor)
            else dividerFactory(completedColor)
        }
    }

    private fun getParams(
        width: Int = LayoutParams.WRAP_CONTENT,
        height: Int = LayoutParams.WRAP_CONTENT,
        weight: Float = 0F,
        gravity: Int = Gravity.CENTER_VERTICAL
    ) = LayoutParams(width, height, weight).also { it.gravity = gravity }

    private fun setOrientation(model: TrackingStageModel) {
        container.removeAllViews()
        if (model is TrackingStageModel.VerticalTrackingStageModel) {
            container.orientation = VERTICAL
            // Zero length along the axis plus weight 1 makes each divider stretch to share the
            // leftover space, while the 5 px side sets its thickness.
            dividerHeight = 0
            dividerWidth = 5
            layoutGravity = Gravity.CENTER_HORIZONTAL
        } else {
            container.orientation = HORIZONTAL
            dividerHeight = 5
            dividerWidth = 0
            layoutGravity = Gravity.CENTER_VERTICAL
        }
    }

    /**
     * An empty list throws NoSuchElementException from first(), and calling bind again replaces
     * the earlier stages because setOrientation clears the container.
     */
    fun bind(stages: List<TrackingStageModel>): TrackingView {
        // Orientation is chosen once per bind from stages.first(), not per stage.
        setOrientation(stages.first())
        stages.forEach { model ->
            container.addView(
                iconFactory.create(context, model),
                getParams(gravity = layoutGravity)
            )
            if (!model.isLastStage) {
                container.addView(
                    getDivider(model),
                    getParams(dividerWidth, dividerHeight, dividerWeight, layoutGravity)
                )
            }
        }
        return this
    }
}
