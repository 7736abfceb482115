/*
 * Shows a swipeable banner carousel. bind fills a ViewPager2 through BannerCarouselAdapter, links
 * a TabLayout as the page indicator, registers a page-change tracker and reports one impression.
 * setLifeCycle makes the view observe a Lifecycle, and on pause unBind releases the indicator and
 * tracker and stops observing.
 */
package br.com.talbetra.banner.presentation.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewpager2.widget.ViewPager2
import br.com.talbetra.banner.R
import br.com.talbetra.banner.ga.BannerTracking
import br.com.talbetra.banner.presentation.ui.model.BannerViewModel
import br.com.talbetra.banner.presentation.ui.model.transformTo
import br.com.talbetra.banner.presentations.ViewPageTrackingPosition
import br.com.talbetra.ui.hide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class BannerCarousel(context: Context) : LinearLayout(context), LifecycleObserver {

    private var lifecycle: Lifecycle? = null
    private var tabLayoutMediator: TabLayoutMediator? = null
    private var viewPageTracking: ViewPageTrackingPosition? = null

    /**
     * These are lazy so the lookup runs after init has inflated the layout. A plain initializer
     * would run first, in declaration order, and find nothing.
     */
    private val indicatorView: TabLayout by lazy { findViewById<TabLayout>(R.id.banner_carousel_indicator) }
    private val viewPager: ViewPager2 by lazy { findViewById<ViewPager2>(R.id.banner_carousel_viewpager) }

    init {
        // The layout is inflated without attaching and then added as this layout's only child,
        // which is where both lazy views are found.
        LayoutInflater.from(context).inflate(R.layout.banner_view_carousel, this, false).also {
            addView(it)
        }
    }

    fun bind(
        data: List<BannerViewModel>,
        action: (tracking: BannerTracking) -> Unit = {},
        impression: (view: View, tracking: BannerTracking) -> Unit = { _, _ -> },
        changePositionListener: ((BannerTracking) -> Unit) = {}
    ) = this.apply {
        // An empty list hides the view and creates nothing, so a later unBind finds no mediator or
        // tracker to release.
        if (data.isEmpty()) {
            this.hide()
        } else {
            initView(data, action, impression, changePositionListener)
        }
    }

    /**
     * The lifecycle is kept so that unBind can remove this observer again.
     */
    fun setLifeCycle(lifecycle: Lifecycle) = this.apply {
        this.lifecycle = lifecycle
        lifecycle.addObserver(this@BannerCarousel)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun unBind() {
        tabLayoutMediator?.detach()
        viewPageTracking?.let { viewPager.unregisterOnPageChangeCallback(it) }
        lifecycle?.removeObserver(this)
    }

    private fun initView(
        data: List<BannerViewModel>,
        action: (tracking: BannerTracking) -> Unit,
        impression: (view: View, tracking: BannerTracking) -> Unit,
        changePositionListener: ((BannerTracking) -> Unit) = {}
    ) {
        data.map { banner -> banner.url }.also { list ->
            viewPager.adapter = BannerCarouselAdapter(
                data,
                action
            )
            // The impression is reported once per bind, for the first banner only. That banner
            // exists because bind calls initView only with a non-empty list.
            impression(this, data.first().transformTo())
        }
        // The mediator is attached after the adapter is set, because TabLayoutMediator.attach
        // needs the ViewPager2 to have an adapter. The empty lambda leaves each tab, one per page,
        // without text.
        tabLayoutMediator = TabLayoutMediator(indicatorView, viewPager) { _, _ ->
        }.also { it.attach() }

        viewPageTracking = ViewPageTrackingPosition(
            data = data,
            callback = { changePositionListener(it) }
        ).also {
            viewPager.registerOnPageChangeCallback(it)
        }
    }
}
