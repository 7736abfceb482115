package com.zenmero.ads.ui.scrollable

import android.view.View

/**
 * A scrolling container seen through one shape, whatever view class holds the scroll.
 */
interface ScrollableView {
    val view: View

    fun getChildCount(): Int

    fun getChildAt(index: Int): View?

    fun addOnScrollChangeListener(listener: (View, Int, Int, Int, Int) -> Unit)
}
