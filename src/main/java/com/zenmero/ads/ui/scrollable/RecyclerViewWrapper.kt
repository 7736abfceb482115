/*
 * Adapts a RecyclerView to ScrollableView by exposing its current child views directly and turning
 * each onScrolled callback into a call to the five-argument listener.
 */
package com.zenmero.ads.ui.scrollable

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewWrapper(private val recyclerView: RecyclerView) : ScrollableView {
    override val view: View
        get() = recyclerView

    override fun getChildCount(): Int = recyclerView.childCount

    override fun getChildAt(index: Int): View? = recyclerView.getChildAt(index)

    override fun addOnScrollChangeListener(listener: (View, Int, Int, Int, Int) -> Unit) {
        recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The scroll deltas dx and dy take the places where the other wrappers pass
                    // scroll positions, and both old values are 0.
                    listener.invoke(recyclerView, dx, dy, 0, 0)
                }
            }
        )
    }
}
