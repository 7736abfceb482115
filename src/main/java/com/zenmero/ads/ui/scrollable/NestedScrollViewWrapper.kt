/*
 * Adapts a NestedScrollView to ScrollableView. Children are counted and fetched from its single
 * direct child when that child is a ViewGroup; otherwise the count is 0 and lookups return null.
 * Scroll events go through the shared-listener helper, so other listeners on the same view keep
 * working.
 */
package com.zenmero.ads.ui.scrollable

import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.zenmero.ads.ui.ext.addOnScrollChangeListenerCompat

class NestedScrollViewWrapper(private val nestedScrollView: NestedScrollView) : ScrollableView {
    override val view: View
        get() = nestedScrollView

    override fun getChildCount(): Int = (nestedScrollView.getChildAt(0) as? ViewGroup)?.childCount ?: 0

    override fun getChildAt(index: Int): View? = (nestedScrollView.getChildAt(0) as? ViewGroup)?.getChildAt(index)

    override fun addOnScrollChangeListener(listener: (View, Int, Int, Int, Int) -> Unit) {
        nestedScrollView.addOnScrollChangeListenerCompat { v, sx, sy, osx, osy ->
            listener.invoke(v, sx, sy, osx, osy)
        }
    }
}
