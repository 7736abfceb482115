/*
 * Adapts a platform ScrollView to ScrollableView the same way as the NestedScrollView wrapper.
 * Children come from its single direct child if that child is a ViewGroup; otherwise the count is
 * 0 and lookups return null. Scroll events go through the shared-listener helper.
 */
package com.zenmero.ads.ui.scrollable

import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import com.zenmero.ads.ui.ext.addOnScrollChangeListenerCompat

class ScrollViewWrapper(private val scrollView: ScrollView) : ScrollableView {
    override val view: View
        get() = scrollView

    override fun getChildCount(): Int = (scrollView.getChildAt(0) as? ViewGroup)?.childCount ?: 0

    override fun getChildAt(index: Int): View? = (scrollView.getChildAt(0) as? ViewGroup)?.getChildAt(index)

    override fun addOnScrollChangeListener(listener: (View, Int, Int, Int, Int) -> Unit) {
        scrollView.addOnScrollChangeListenerCompat { v, sx, sy, osx, osy ->
            listener.invoke(v, sx, sy, osx, osy)
        }
    }
}
