/*
 * Shows a list of banners as swipeable full-width pages with a tab indicator, advances them on a
 * timer and reports each page's impression about one second after it is shown. bind hands off to
 * initView, which sets the adapter, starts the auto-scroll coroutine, attaches the indicator and
 * registers a page-change callback. That callback forwards each BannerTracking to the caller's
 * listener and then to sendTimedImpression, which uses two position-keyed collections to schedule
 * each page at most once. The view observes its own Lifecycle, and onDestroy undoes all of this
 * setup.
 */
package br.com.talbetra.banner.presentation.ui.fullcarousel

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import br.com.talbetra.banner.R
import br.com.talbetra.banner.ga.BannerTracking
import br.com.talbetra.banner.presentation.ui.model.BannerViewModel
import br.com.talbetra.banner.presentations.ViewPageTrackingPosition
import br.com.talbetra.ui.hide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class BannerFullCarousel(
    context: Context,
    val lifecycle: Lifecycle
): LinearLayout(context), DefaultLifecycleObserver {

    /**
     * Lazy, so the lookup runs only after init has added the inflated layout as a child.
     */
    private val indicatorView: TabLayout by lazy { findViewById(R.id.banner_carousel_indicator) }
    private val viewPager: ViewPager2 by lazy { findViewById(R.id.banner_carousel_viewpager) }

    private var tabLayoutMediator: TabLayoutMediator? = null
    private var job: Job? = null
    private var viewPageTracking: ViewPageTrackingPosition? = null

    /**
     * Holds one main-looper Handler per page position. An entry stays while its impression is
     * pending or after it succeeds, and it is removed only when sendImpression returns false.
     */
    private val timedDispatchers = mutableMapOf<Int, Handler>()
    /**
     * Positions whose impression returned true; they are never scheduled again until onDestroy
     * clears the set.
     */
    private var dispatchedPositions = mutableSetOf<Int>()

    init {
        // Inflated with attachToRoot false and then added by hand, so the layout becomes this
        // view's only child.
        addView(LayoutInflater.from(context)
            .inflate(R.layout.view_banner_full_carousel, this, false))

        lifecycle.addObserver(this)
    }

    // Moves to the next page every five seconds, going back to the first one after the last.
    private fun initAutoScroll() {

        // Main.immediate keeps every ViewPager2 access on the main thread. The scope belongs to no
        // owner, so only job?.cancel() in onDestroy stops the loop.
        job = CoroutineScope(Dispatchers.Main.immediate).launch {
            delay(5000)
            while (true) {
                val adapterSize = viewPager.adapter?.itemCount ?: 0
                // Example: with 3 items the last position is 2, so page 2 wraps to 0. With no
                // adapter or no items, both values are 0, so the page stays at 0.
                val lastPosition = if (adapterSize > 0) adapterSize - 1 else 0
                viewPager.currentItem = if (viewPager.currentItem == lastPosition) 0 else viewPager.currentItem + 1
                delay(5000)
            }
        }
    }

    private fun initView(
        i: Int,
        list: List<BannerViewModel>,
        action: (BannerTracking) -> Unit,
        sendImpression: (BannerTracking) -> Boolean,
        changePositionListener: (BannerTracking) -> Unit = {}
    ) {

        val images = list.map { it.url }
        viewPager.adapter = BannerFullCarouselAdapter(list, action)

        // With one banner the indicator is hidden. Auto-scroll still runs, but it keeps landing on
        // position 0.
        if(images.size == 1)
            indicatorView.hide()

        initAutoScroll()

        // The empty configure callback adds one blank tab per page, so the tabs serve only as
        // position dots.
        tabLayoutMediator = TabLayoutMediator(indicatorView, viewPager) { _, _ -> }.also {
            it.attach()
        }

        viewPageTracking =
            ViewPageTrackingPosition(list, { tracking ->
                changePositionListener(tracking)
                // The caller's listener runs before the impression is scheduled.
                sendTimedImpression(tracking, sendImpression)
            }).also {
            viewPager.registerOnPageChangeCallback(it)
        }
    }

    @VisibleForTesting
    internal fun sendTimedImpression(
        bannerTracking: BannerTracking,
        sendImpression: (BannerTracking) -> Boolean
    ) {
        // The key is the pager's current item when this is called, not a position read from
        // bannerTracking. Example: landing on page 2 starts a timer, and returning to page 2
        // within the second adds no second timer.
        if (!timedDispatchers.containsKey(viewPager.currentItem) &&
            !dispatchedPositions.contains(viewPager.currentItem)
        ) {
            val position = viewPager.currentItem
            // bannerTracking and position are captured now, and the runnable runs 1000 ms later on
            // the main thread.
            timedDispatchers[position] = Handler(Looper.getMainLooper())
            timedDispatchers[position]?.postDelayed({
                // True marks the scheduled page as done. False drops its timer, so a later visit can
                // retry.
                if (sendImpression(bannerTracking)) {
                    dispatchedPositions.add(position)
                } else {
                    timedDispatchers[position]?.removeCallbacksAndMessages(null)
                    timedDispatchers.remove(position)
                }
            }, 1000L)
        }
    }

    /**
     * Returns this. Empty data hides the whole view and skips setup, so no scrolling or tracking
     * starts.
     */
    fun bind(
        i: Int,
        data: List<BannerViewModel>,
        action: (BannerTracking) -> Unit = {},
        sendImpression: (BannerTracking) -> Boolean,
        changePositionListener: (BannerTracking) -> Unit = {}
    ) = apply {

        if(data.isEmpty()) {
            this.hide()
            return@apply
        }

        initView(i, data, action, sendImpression, changePositionListener)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        tabLayoutMediator?.detach()
        viewPageTracking?.let { viewPager.unregisterOnPageChangeCallback(it) }
        lifecycle.removeObserver(this)
        job?.cancel()
        // Removing pending runnables here stops any impression from firing after destroy.
        timedDispatchers.forEach { it.value?.removeCallbacksAndMessages(null) }
        timedDispatchers.clear()
        dispatchedPositions.clear()
    }

    /**
     * These callbacks do nothing.
     */
    override fun onCreate(owner: LifecycleOwner) { }
    override fun onResume(owner: LifecycleOwner) { }
    override fun onStart(owner: LifecycleOwner) { }
    override fun onStop(owner: LifecycleOwner) { }
    override fun onPause(owner: LifecycleOwner) { }
}
