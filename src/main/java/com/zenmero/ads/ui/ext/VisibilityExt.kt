/*
 * Measures how much of a view lies inside a container's on-screen bounds, as a fraction of the
 * view's full size, and compares it with a threshold. Each check reads global visible rectangles
 * and clips the view's span to the container's span with the two private helpers.
 */
package com.zenmero.ads.ui.ext

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenmero.ads.ui.scrollable.ScrollableView

internal fun View.checkVerticalVisibility(recyclerView: View, threshold: Float): Boolean {
    val rect = Rect().also(recyclerView::getGlobalVisibleRect)

    // Example: the container spans 100..500 and the view's visible rect spans 450..650 with height
    // 200, so the visible part is 500 - 450 = 50, and 50 / 200 = 0.25.
    return getVisibleHeight(this, rect.top, rect.bottom).toFloat() / height >= threshold
}

internal fun View.checkHorizontalVisibility(recyclerView: RecyclerView, threshold: Float): Boolean {
    val rect = Rect().also(recyclerView::getGlobalVisibleRect)

    return getVisibleWidth(this, rect.left, rect.right).toFloat() / width >= threshold
}

internal fun View.checkAreaVisibility(scrollableView: ScrollableView?, recyclerView: RecyclerView, threshold: Float): Boolean {
    if (scrollableView == null) return false

    val rect = Rect().also(recyclerView::getGlobalVisibleRect)

    val visibleAreaWidth = getVisibleWidth(this, rect.left, rect.right)

    val scrollableRect = Rect().also(scrollableView.view::getGlobalVisibleRect)
    // Width is this view's width clipped to recyclerView, but height is recyclerView's height
    // clipped to the scrollable view's bounds. Their product is divided by this view's full area.
    val visibleAreaHeight = getVisibleHeight(recyclerView, scrollableRect.top, scrollableRect.bottom)

    val visibleArea = visibleAreaWidth * visibleAreaHeight
    val totalArea = width * height

    val percentage = visibleArea.toFloat() / totalArea

    return percentage >= threshold
}

private fun getVisibleHeight(view: View, top: Int, bottom: Int): Int {
    val vRect = Rect().also(view::getGlobalVisibleRect)

    val visibleTop = top.coerceAtLeast(vRect.top)
    val visibleBottom = bottom.coerceAtMost(vRect.bottom)

    // Ranges that don't overlap give a negative span, which is clamped to 0.
    return (visibleBottom - visibleTop).coerceAtLeast(0)
}

private fun getVisibleWidth(v: View, left: Int, right: Int): Int {
    val vRect = Rect().also(v::getGlobalVisibleRect)

    val visibleLeft = left.coerceAtLeast(vRect.left)
    val visibleRight = right.coerceAtMost(vRect.right)

    return (visibleRight - visibleLeft).coerceAtLeast(0)
}
