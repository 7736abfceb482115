/*
 * A horizontal banner strip. bind fills a RecyclerView with BannerCarouselAdapter for the given
 * bannerType and adds a TimedViewEventScrollListener. That listener asks the holder at an adapter
 * position to send its impression. bind also starts auto-scroll for types 8 and 10 and registers
 * the view as a lifecycle observer. The auto-scroll coroutine moves forward one item every 5 s and
 * wraps to the start; onDestroy cancels it. bannerType is shared by the adapter and
 * dispatchEventInPosition, so both must agree on which holder class each type uses.
 */
package br.com.talbetra.banner.presentation.ui.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import br.com.talbetra.banner.databinding.ViewBannerCarouselBinding
import br.com.talbetra.banner.ga.BannerTracking
import br.com.talbetra.banner.presentation.ui.model.BannerViewModel
import br.com.talbetra.core.listener.TimedViewEventScrollListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BannerCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    /**
     * Inflated with attachToRoot false, so it only appears once init adds it. The first access is
     * smoothScroller's initializer, which runs before init.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ViewBannerCarouselBinding.inflate(LayoutInflater.from(this.context), this, false)
    }

    /**
     * Last auto-scroll target. Only the auto-scroll loop changes it, so manual swipes do not move
     * it, and bind does not reset it.
     */
    private var mAutoScrollPosition: Int = 0

    private var job: Job? = null
    /**
     * Zero until setupRecyclerView stores the bound type.
     */
    private var bannerType = 0

    /**
     * Casts the holder at the position to the class for bannerType; type 7 and unknown types use
     * BannerBrandCarouselViewHolder. Returns false when no holder is laid out at that position or
     * the cast fails. For example, bannerType 9 at position 2 calls
     * BannerCardsSliderHorizontalViewHolder.impressionViewed().
     */
    private fun dispatchEventInPosition(position: Int): Boolean {
        return when(bannerType) {
            8 -> (binding.rvItems.findViewHolderForAdapterPosition(position) as? BannerSliderHorizontalViewHolder)?.impressionViewed() ?: false
            9 -> (binding.rvItems.findViewHolderForAdapterPosition(position) as? BannerCardsSliderHorizontalViewHolder)?.impressionViewed() ?: false
            7 -> (binding.rvItems.findViewHolderForAdapterPosition(position) as? BannerBrandCarouselViewHolder)?.impressionViewed() ?: false
            10 -> (binding.rvItems.findViewHolderForAdapterPosition(position) as? BannerTrioCarouselViewHolder)?.impressionViewed() ?: false
            else -> (binding.rvItems.findViewHolderForAdapterPosition(position) as? BannerBrandCarouselViewHolder)?.impressionViewed() ?: false
        }
    }

    /**
     * SNAP_TO_START lines the target item's start edge up with the list's start. One instance is
     * reused for every step, and only its target position changes.
     */
    private val smoothScroller: RecyclerView.SmoothScroller =
        object : LinearSmoothScroller(this.binding.root.context) {
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }

            override fun getHorizontalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }

    /**
     * The first step comes after 5 s, then one step every 5 s. The job lives on its own scope, and
     * a later start or onDestroy cancels it.
     */
    private fun initAutoScroll() {
        // Cancelling first leaves only one loop running when bind is called again.
        job?.cancel()
        // Main.immediate keeps the view and layout-manager calls on the main thread.
        job = CoroutineScope(Dispatchers.Main.immediate).launch {
            delay(5000)
            while (true) {
                // The adapter must already be set; bind sets it before auto-scroll starts. With 3
                // items the target goes 1, 2, then 3 ≤ 3 gives 0. With 0 items it stays 0.
                mAutoScrollPosition = if (binding.rvItems.adapter?.itemCount!! <= (mAutoScrollPosition + 1)) {
                    0
                } else {
                    (mAutoScrollPosition + 1)
                }
                smoothScroller.setTargetPosition(mAutoScrollPosition)
                // Does nothing while there is no layout manager.
                binding.rvItems.layoutManager?.startSmoothScroll(smoothScroller)
                delay(5000)
            }
        }
    }

    private fun setupAutoScroll(bannerType: Int) {
        when (bannerType) {
            // All other types never auto-scroll.
            8, 10 -> initAutoScroll()
        }
    }

    private fun setupRecyclerView(
        bannerType: Int,
        banners: List<BannerViewModel>,
        actionListener: (BannerTracking) -> Unit,
        sendImpression: (BannerTracking) -> Boolean
    ) {
        // Stored before the listener is added, so dispatchEventInPosition looks up holders for
        // this type.
        this.bannerType = bannerType
        binding.rvItems.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = BannerCarouselAdapter(
                bannerType = bannerType,
                banners = banners,
                onItemClick = actionListener,
                sendImpression = sendImpression
            )
            // The listener reports adapter positions, and dispatchEventInPosition turns each one
            // into an impression.
            addOnScrollListener(TimedViewEventScrollListener(::dispatchEventInPosition))
        }
    }

    fun bind(
        bannerType: Int,
        banners: List<BannerViewModel>,
        actionListener: (BannerTracking) -> Unit,
        sendImpression: (BannerTracking) -> Boolean,
        lifecycle: Lifecycle
    ): View {
        // The recycler must be set up first, because the auto-scroll loop reads the adapter's item
        // count.
        setupRecyclerView(
            bannerType = bannerType,
            banners = banners,
            actionListener = actionListener,
            sendImpression = sendImpression
        )
        setupAutoScroll(bannerType = bannerType)
        // Registering the observer is what lets onDestroy stop the auto-scroll loop.
        lifecycle.addObserver(this)

        return this
    }

    init {
        addView(this.binding.root)
    }

    override fun onCreate(owner: LifecycleOwner) {}
    override fun onStart(owner: LifecycleOwner) {}
    override fun onResume(owner: LifecycleOwner) {}
    override fun onPause(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}
    /**
     * Only onDestroy does any work, so the loop keeps running through pause and stop.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // Stops the auto-scroll loop.
        job?.cancel()
    }
}
