/*
 * Tracks which ad items in a RecyclerView stay fully visible for at least one second and records a
 * view event for each through its adapter. Scroll callbacks from the RecyclerView and from an
 * optional outer ScrollableView both lead to triggerOnScrolled, which walks the laid-out children
 * and passes each one's visibility to VisibilityTimer. Both sources share one UpdateLimiter, so
 * together they run at most one check per 50 ms window. Idle and parent-scroll events also
 * schedule a recheck one second later, so an item that stops moving still reaches the one-second
 * mark. Detaching cancels that recheck and wipes all timing state.
 */
package com.zenmero.ads.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenmero.ads.di.AppContainer
import com.zenmero.ads.ui.adapter.LorneRelCarouselAdapter
import com.zenmero.ads.ui.adapter.LorneRelCarouselListAdapter
import com.zenmero.ads.ui.adapter.LorneRelSearchAdapter
import com.zenmero.ads.ui.adapter.LorneRelSearchListAdapter
import com.zenmero.ads.ui.ext.checkAreaVisibility
import com.zenmero.ads.ui.ext.checkHorizontalVisibility
import com.zenmero.ads.ui.ext.checkVerticalVisibility
import com.zenmero.ads.ui.scrollable.ScrollableView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LorneRelScrollListener(
    private val recyclerView: RecyclerView,
    private val scrollableView: ScrollableView? = null,
    private val visibilityThreshold: Float = 0f
) : RecyclerView.OnScrollListener() {
    /**
     * Shared by onScrolled and the parent scroll listener, so a check from either source blocks
     * the other within the same window.
     */
    private var updateLimiter = UpdateLimiter()
    private var visibilityTimer = VisibilityTimer()

    private val appContainer: AppContainer by lazy { AppContainer.instance }
    /**
     * Holds at most one pending delayed recheck, because invokeOnScrollAfterDelay cancels the
     * previous job before replacing it.
     */
    private var job: Job? = null

    private val coroutineContext by lazy {
        Dispatchers.Main.immediate
    }

    private val recyclerViewAttachStateListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
            // Re-check visibility once attached
            initialCheck()
        }

        override fun onViewDetachedFromWindow(view: View) {
            // Stop tracking visibility timers and detach the listener
            job?.cancel()
            job = null
            recyclerView.removeOnAttachStateChangeListener(this)
            // Clearing viewedItems lets items be counted again the next time they stay visible
            // long enough.
            visibilityTimer.clearState()
        }
    }

    init {
        setupParentViewListener()
        // Does nothing unless the list is already laid out; otherwise later scroll callbacks drive
        // the first check.
        initialCheck()
        recyclerView.addOnAttachStateChangeListener(recyclerViewAttachStateListener)
    }

    inner class VisibilityTimer {
        /**
         * Start time in ms for each item currently being timed; an entry exists only between
         * becoming fully visible and being counted or hidden.
         */
        private var itemVisibleTimeMap: MutableMap<String, Long> = mutableMapOf()
        /**
         * Keys that already produced a view event; they are not timed again until clearState runs.
         */
        private var viewedItems = mutableListOf<String>()
        fun saveViewEvent(itemPosition: Int) {
            // Launched on an IO scope; if the adapter is none of the four ad adapter types, the
            // when matches nothing and no event is saved.
            CoroutineScope(Dispatchers.IO).launch {
                when (val adapter = recyclerView.adapter) {
                    is LorneRelSearchAdapter<*, *> -> {
                        adapter.validateSaveViewEvent(itemPosition)
                    }

                    is LorneRelSearchListAdapter<*, *> -> {
                        adapter.validateSaveViewEvent(itemPosition)
                    }

                    is LorneRelCarouselAdapter<*> -> {
                        adapter.validateSaveViewEvent(itemPosition)
                    }

                    is LorneRelCarouselListAdapter<*, *> -> {
                        adapter.validateSaveViewEvent(itemPosition)
                    }
                }
            }
        }

        private fun printCard(view: View, color: Int) {
            // Tinting only happens in debug builds of the container, so release layouts are
            // untouched.
            if (appContainer.isDebug) {
                view.setBackgroundColor(color)
            }
        }

        fun clearState() {
            itemVisibleTimeMap.clear()
            viewedItems.clear()
        }

        // Starts timing an item when it becomes visible and saves a view event once it stayed visible for a second
        fun onVisibilityChanged(
            viewId: Int,
            position: Int,
            isFullyVisible: Boolean,
            child: View,
        ) {
            // The key combines the list's view id and the adapter position, e.g. id 42 and
            // position 3 give "42_3".
            val viewKey = "${viewId}_$position"
            // The clock starts only for an item that is fully visible and not yet counted; the
            // other two branches just tint the card.
            if (!itemVisibleTimeMap.containsKey(viewKey)) {
                if (isFullyVisible && !viewedItems.contains(viewKey)) {
                    itemVisibleTimeMap[viewKey] = System.currentTimeMillis()
                    val color = 0xFFFFFF00.toInt()
                    printCard(child, color)
                } else if (!viewedItems.contains(viewKey)) {
                    val color = 0xFF0000FF.toInt()
                    printCard(child, color)
                } else {
                    printCard(child, 0xFF00FF00.toInt())
                }
            } else if (!isFullyVisible) {
                // Losing full visibility before the threshold discards the start time, so the next
                // appearance starts timing from zero.
                itemVisibleTimeMap.remove(viewKey)
            } else {
                val visibilityStartTime = itemVisibleTimeMap[viewKey] ?: return
                val currentTime = System.currentTimeMillis()
                // Example: started at 5000 ms, a check at 5600 returns early, and the delayed
                // recheck at about 6000 sees 1000 ms or more and saves the event.
                if (currentTime - visibilityStartTime >= 1000) {
                    saveViewEvent(position)
                    itemVisibleTimeMap.remove(viewKey)
                    viewedItems.add(viewKey)
                } else {
                    // Too early: keep the entry and wait for a later check, typically the
                    // one-second recheck.
                    return
                }
                printCard(child, 0xFF00FF00.toInt())
            }
        }
    }

    inner class UpdateLimiter {
        private var lastCheckInMillis: Long = 0
        private var delayInMillis: Long = 50L

        fun shouldUpdate(): Boolean {
            val current = System.currentTimeMillis()
            // Strictly greater than: with the last check at 1000, a call at 1050 returns false and
            // a call at 1051 returns true and moves the mark. The initial 0 lets the first call
            // through.
            return if (current > lastCheckInMillis + delayInMillis) {
                lastCheckInMillis = current
                true
            } else {
                false
            }
        }
    }

    /**
     * With an outer ScrollableView the item is judged against both containers. Otherwise it is
     * judged only along the RecyclerView's scroll axis. Either way visibilityThreshold applies.
     */
    private fun checkViewVisibility(
        child: View,
        recyclerView: RecyclerView,
        layoutManager: LinearLayoutManager,
    ): Boolean = scrollableView?.let{
        child.checkAreaVisibility(
            scrollableView = scrollableView,
            recyclerView = recyclerView,
            threshold = visibilityThreshold
        )
    } ?: run {
        when (layoutManager.orientation) {
            LinearLayoutManager.HORIZONTAL -> child.checkHorizontalVisibility(
                recyclerView,
                visibilityThreshold
            )

            LinearLayoutManager.VERTICAL -> child.checkVerticalVisibility(
                recyclerView,
                visibilityThreshold
            )

            else -> false
        }
    }

    private fun initialCheck() {
        if (recyclerView.isLaidOut) {
            // Posting defers the check until after the current layout pass, so child positions are
            // settled.
            recyclerView.post {
                if (checkRecyclerViewIsAttached(recyclerView)) {
                    triggerOnScrolled(recyclerView)
                    invokeOnScrollAfterDelay()
                }
            }
        }
    }

    private fun checkIsAdsAdapter(adapter: RecyclerView.Adapter<*>?): Boolean =
        (adapter is LorneRelCarouselAdapter<*>) || adapter is LorneRelSearchAdapter<*, *> || adapter is LorneRelSearchListAdapter<*, *> || adapter is LorneRelCarouselListAdapter<*, *>

    private fun checkRecyclerViewIsAttached(view: View): Boolean = view.run {
        // A pending layout would make child positions stale, so checks wait until layout
        // completes.
        this is RecyclerView && isAttachedToWindow && layoutManager != null && !isLayoutRequested
    }

    private fun notifyVisibilityEventChange(
        recyclerView: RecyclerView,
        layoutManager: LinearLayoutManager,
    ) {
        // Only attached children are visited, so recycled off-screen items are never timed here.
        for (index in 0 until layoutManager.childCount) {
            val itemView = layoutManager.getChildAt(index)
            itemView?.apply {
                val child = this
                val isFullyVisible = checkViewVisibility(child, recyclerView, layoutManager)
                val itemPosition = layoutManager.getPosition(child)
                // Children being removed report NO_POSITION and are skipped rather than keyed
                // under an invalid position.
                if (itemPosition != RecyclerView.NO_POSITION) {
                    visibilityTimer.onVisibilityChanged(recyclerView.id, itemPosition, isFullyVisible, child)
                }
            }
        }
    }

    private fun handleParentViewVisibility() = run {
        if (!checkRecyclerViewIsAttached(recyclerView)) return@run
        // Parent-scroll checks run only for the four ad adapter types.
        if (!checkIsAdsAdapter(recyclerView.adapter)) return@run
        // Items are checked and a recheck is scheduled only when the RecyclerView itself is
        // visible inside the outer view.
        scrollableView?.view?.also { scrollableView ->
            recyclerView
                .checkVerticalVisibility(
                    scrollableView,
                    visibilityThreshold
                )
                .takeIf { isVisible -> isVisible }
                ?.also { triggerOnScrolled(recyclerView) }
                ?.also { invokeOnScrollAfterDelay() }
        }
    }

    private fun setupParentViewListener() {
        scrollableView?.addOnScrollChangeListener { _, _, _, _, _ ->
            if (updateLimiter.shouldUpdate()) {
                handleParentViewVisibility()
            }
        }
    }

    private fun invokeOnScrollAfterDelay() {
        job?.cancel()
        // Main.immediate runs the recheck on the UI thread, where the view and the timer maps are
        // touched.
        job = CoroutineScope(coroutineContext).launch {
            // Matches the one-second visibility threshold, so an item that started timing at the
            // last check can qualify now.
            delay(1000)
            // The view may have detached or relaid out during the delay.
            if (!checkRecyclerViewIsAttached(recyclerView)) return@launch
            triggerOnScrolled(recyclerView)
        }
    }

    private fun triggerOnScrolled(recyclerView: RecyclerView) {
        if (!checkRecyclerViewIsAttached(recyclerView)) return
        (recyclerView.layoutManager as? LinearLayoutManager)?.also {
            notifyVisibilityEventChange(recyclerView, it)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (!checkRecyclerViewIsAttached(recyclerView)) return
        super.onScrollStateChanged(recyclerView, newState)
        // Once scrolling settles, no further onScrolled calls arrive, so the delayed recheck is
        // what completes pending timers.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            invokeOnScrollAfterDelay()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (!checkRecyclerViewIsAttached(recyclerView)) return
        super.onScrolled(recyclerView, dx, dy)
        // Throttles the frequent scroll callbacks to one visibility pass per 50 ms window.
        if (updateLimiter.shouldUpdate()) {
            triggerOnScrolled(recyclerView)
        }
    }
}
