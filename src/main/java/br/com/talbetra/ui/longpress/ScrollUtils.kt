/*
 * Gathers scrollable containers so that, during a long press, their touches go to the overlay
 * instead of scrolling them, and enableScrolls later detaches that redirection.
 */
package br.com.talbetra.ui.longpress

import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class ScrollUtils {

    /**
     * Duplicates are kept; adding the same container twice just sets its listener twice.
     */
    private var scrollContainers: ArrayList<ViewGroup> = arrayListOf()

    internal fun addAllScrollable(containers : List<ViewGroup>?) {
        containers?.let { scrollContainers.addAll(it) }
    }

    internal fun addScrollable(container : SwipeRefreshLayout?) {
        container?.let { scrollContainers.add(container) }
    }

    internal fun addScrollable(container : ViewGroup?) {
        container?.let { scrollContainers.add(container) }
    }

    /**
     * Each container's touch listener returns whatever the overlay's dispatchTouchEvent returns,
     * so a consumed event never reaches the container's own scrolling.
     */
    internal fun disableScrolls(target : LongPressOverlay) {
        for( scrollableContainer in scrollContainers ) {
            scrollableContainer.setOnTouchListener { _, event ->
                target.dispatchTouchEvent(event)
            }
        }
    }

    internal fun enableScrolls() {
        for( scrollableContainer in scrollContainers ) {
            // Clearing the listener restores the container's normal touch handling.
            scrollableContainer.setOnTouchListener(null)
        }
    }
}
