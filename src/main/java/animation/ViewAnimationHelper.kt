package animation

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.core.animation.doOnEnd

object ViewAnimationHelper {
    /**
     * Shows target at its full height: growing over duration ms when animate is set and duration is
     * positive, at once otherwise. parent is laid out again as it grows.
     */
    @JvmStatic
    fun expand(target: View, duration: Int, parent: View, animate: Boolean) {
        target.visibility = View.VISIBLE
        if (!animate || duration <= 0) {
            parent.requestLayout()
            return
        }
        target.measure(
            View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        ValueAnimator.ofInt(0, target.measuredHeight).apply {
            this.duration = duration.toLong()
            addUpdateListener {
                target.layoutParams.height = it.animatedValue as Int
                parent.requestLayout()
            }
            doOnEnd { target.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT }
            start()
        }
    }
}
