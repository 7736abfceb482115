/*
 * Shows a target view once an anchor view has scrolled fully past the top of a ScrollView, and
 * hides it again when the anchor comes back. It acts only after being registered as a
 * scroll-changed listener on a view tree observer.
 */
package app.util

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ScrollView
import br.com.talbetra.uicomponents.animation.AnimationUtils

class ScrollVisibilityListener(
    private val mAnchorView: View,
    private val mTargetView: View,
    private val mScroll: ScrollView,
    private val mContext: Context
) : ViewTreeObserver.OnScrollChangedListener {

    override fun onScrollChanged() {
        // diff is the anchor's top minus the scroll offset. With top 500, scrollY 450 and height
        // 60, diff is 50, so diff plus height is 110 and the anchor still counts as visible.
        val diff = mAnchorView.top - mScroll.scrollY

        // Verifica se a view está acima do topo ou coberta
        val isAboveTop = diff + mAnchorView.height <= 0

        // The visibility checks stop each animation from restarting on every scroll event; hiding
        // passes View.GONE to slideDown.
        if (isAboveTop && mTargetView.visibility != View.VISIBLE) {
            AnimationUtils.slideUp(mContext, mTargetView, 100)
        } else if (!isAboveTop && mTargetView.visibility == View.VISIBLE) {
            AnimationUtils.slideDown(mContext, mTargetView, 100, View.GONE)
        }
    }
}
