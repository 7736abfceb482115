/*
 * Builds and immediately shows a Balloon tooltip next to an anchor view, leaving the styling to
 * TooltipView.create. The orientation string picks a side: "top" places the balloon above the
 * anchor with its arrow on the balloon's bottom edge, and any other value places it below with the
 * arrow on top.
 */
package br.com.talbetra.uicomponents.tooltip

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon

private const val TOP = "top"

object TooltipFactory {
    fun create(
            message: String?,
            anchor: View?,
            orientation: String,
            duration: Long?,
            arrowPosition: Float,
            onDismiss: (() -> Unit)?,
            lifecycleOwner: LifecycleOwner
    ): Balloon? {
        // A null message or anchor returns null and shows nothing, so callers must handle a null
        // Balloon.
        message ?: return null
        anchor ?: return null
        // The comparison is exact and case-sensitive, so "Top" or "bottom" both go to the
        // below-anchor branch.
        return if (orientation == TOP) {
            createOnTop(message, anchor, duration, arrowPosition, onDismiss, lifecycleOwner)
        } else {
            createOnBottom(message, anchor, duration, arrowPosition, onDismiss, lifecycleOwner)
        }
    }

    private fun createOnBottom(
            message: String,
            anchor: View,
            duration: Long?,
            arrowPosition: Float,
            onDismiss: (() -> Unit)?,
            lifecycleOwner: LifecycleOwner
    ) = TooltipView.create(
            message = message,
            view = anchor,
            orientation = ArrowOrientation.TOP,
            duration = duration,
            arrowPosition = arrowPosition,
            onDismiss = onDismiss,
            lifecycleOwner = lifecycleOwner
    ).also {
        // also returns the Balloon after showing it, so the caller gets a tooltip that is already
        // on screen.
        it.showAlignBottom(anchor)
    }

    private fun createOnTop(
            message: String,
            anchor: View,
            duration: Long?,
            arrowPosition: Float,
            onDismiss: (() -> Unit)?,
            lifecycleOwner: LifecycleOwner
    ) = TooltipView.create(
            message = message,
            view = anchor,
            orientation = ArrowOrientation.BOTTOM,
            duration = duration,
            arrowPosition = arrowPosition,
            onDismiss = onDismiss,
            lifecycleOwner = lifecycleOwner
    ).also {
        it.showAlignTop(anchor)
    }
}
