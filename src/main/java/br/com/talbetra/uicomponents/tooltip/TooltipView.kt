/*
 * Builds the styled Balloon that TooltipFactory shows. It converts fixed dp sizes to pixels, takes
 * colors from resources or a property lookup, and sets a fade animation, dismiss on click and
 * lifecycle binding. It only builds the balloon, and showing it is left to the caller.
 */
package br.com.talbetra.uicomponents.tooltip

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import br.com.talbetra.ui.ColorUtils
import br.com.talbetra.uicomponents.R
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowOrientationRules
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.Balloon

private const val ARROW_SIZE = 6

private const val WIDTH = 210

private const val MARGIN_TOP = 5

private const val PADDING = 8

private const val CORNER_RADIUS = 4f

private const val TEXT_SIZE = 14f

private const val BACKGROUND_COLOR = "tooltipBackgroundColor"

// dp to pixels, using the system display metrics
private val Int.dpToPixels: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()

/**
 * The Float variant keeps the fraction: at display density 2.0, CORNER_RADIUS 4f becomes 8f, while
 * the Int variant truncates through toInt.
 */
private val Float.dpToPixels: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
    )

object TooltipView {

    fun create(
        message: String,
        view: View,
        orientation: ArrowOrientation,
        duration: Long?,
        arrowPosition: Float,
        onDismiss: (() -> Unit)?,
        lifecycleOwner: LifecycleOwner
    ) = Balloon.Builder(view.context).apply {
        // Sizes follow the system display metrics rather than the view's context; at density 2.0,
        // ARROW_SIZE 6 gives 12 px and WIDTH 210 gives 420 px.
        arrowSize = ARROW_SIZE.dpToPixels
        width = WIDTH.dpToPixels
        height = Int.MIN_VALUE.dpToPixels
        paddingLeft = PADDING.dpToPixels
        paddingTop = PADDING.dpToPixels
        paddingRight = PADDING.dpToPixels
        paddingBottom = PADDING.dpToPixels
        this.arrowPosition = arrowPosition
        cornerRadius = CORNER_RADIUS.dpToPixels
        text = message
        textSize = TEXT_SIZE
        marginBottom = MARGIN_TOP.dpToPixels
        arrowPositionRules = ArrowPositionRules.ALIGN_ANCHOR
        setArrowOrientation(orientation)
        arrowOrientationRules = ArrowOrientationRules.ALIGN_FIXED
        textColor = ContextCompat.getColor(view.context, R.color.actionColor)
        backgroundColor = view.backcolor()
        balloonAnimation = BalloonAnimation.FADE
        isRtlLayout = false
        setLifecycleOwner(lifecycleOwner)
        dismissWhenClicked = true
        // With a null duration, autoDismissDuration is left at the builder's default.
        duration?.let { autoDismissDuration = duration }
        // The listener is registered even when onDismiss is null, and in that case it does
        // nothing.
        setOnBalloonDismissListener {
            onDismiss?.invoke()
        }
    }.build()

    // Any Exception from ColorUtils.colorFromProperties for the tooltipBackgroundColor key is
    // caught, and the actionBackgroundColor resource is used instead.
    private fun View.backcolor() = try {
        ColorUtils.colorFromProperties(context, BACKGROUND_COLOR)
    } catch (e: Exception) {
        ContextCompat.getColor(context, R.color.actionBackgroundColor)
    }
}
