/*
 * Shows one banner as a vertical LinearLayout whose content comes from an injected presenter,
 * swapping a placeholder for the built banner once data arrives. Callers configure it fluently
 * (click and position callbacks, then setLifeCycle, optionally addTrackingData) and then call
 * bind, which stores the type and title and asks the presenter for the banner. The presenter
 * answers through data: loading adds the placeholder, error or empty hides the module, and data
 * builds the banner through BannerFactory inside the placeholder's container. On ON_PAUSE the
 * module and its visibility trackers detach from the lifecycle and from the view tree observers.
 */
package br.com.talbetra.banner.presentation.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import br.com.talbetra.banner.R
import br.com.talbetra.banner.ga.BannerTracking
import br.com.talbetra.banner.presentation.presenter.Banner
import br.com.talbetra.banner.presentation.presenter.BannerPresenter
import br.com.talbetra.banner.presentation.ui.model.BannerStateView
import br.com.talbetra.banner.util.getTypeBanner
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.ui.hide

import di.KoinAccess
import di.inject

import parameters.parametersOf

class BannerModule(
    context: Context
) : LinearLayout(context), KoinAccess, BannerView, LifecycleObserver {

    private var scrollView: FrameLayout? = null
    /**
     * Must be set through setLifeCycle before any banner is built, because add, unbind and both
     * tracking listeners read it.
     */
    private lateinit var lifecycle: Lifecycle
    private var screenHeight: Int = 0

    private var typeLabel: String = ""
    private var titleLabel: String = ""
    /**
     * Starts as a no-op and is reset to a no-op by the trackers on pause, so later scroll or
     * layout callbacks report nothing.
     */
    private var trackingAction: (BannerTracking) -> Unit = {}
    private var action: (BannerTracking) -> Unit = {}

    private var changePosition: (BannerTracking) -> Unit = {}

    private val params: LayoutParams by lazy {
        LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * Inflated once, on the first loader state, using whatever typeLabel holds then, so bind must
     * assign typeLabel before asking the presenter.
     */
    private val loaderView: View by lazy {
        LayoutInflater.from(context).inflate(getPlaceHolderLayout(getTypeBanner(typeLabel)), this, false).apply {
            layoutParams = params
        }
    }

    init {
        layoutParams = params
        orientation = VERTICAL
    }

    /**
     * Resolved lazily with this module passed as the presenter's view, so the first access happens
     * in bind.
     */
    private val presenter: BannerPresenter by inject { parametersOf(this) }

    @LayoutRes
    internal fun getPlaceHolderLayout(type: Int): Int = when (type) {
        0, 1, 2 -> R.layout.place_holder_image
        3 -> R.layout.banner_grid_placeholder
        5 -> R.layout.place_holder_image
        else -> R.layout.place_holder_image
    }

    fun setOnClickItem(action: (BannerTracking) -> Unit): BannerModule {

        this.action = action

        return this
    }

    fun setChangePositionListener(callback: (BannerTracking) -> Unit): BannerModule {

        changePosition = callback

        return this
    }

    fun setLifeCycle(lifecycle: Lifecycle): BannerModule {

        this.lifecycle = lifecycle
        this.lifecycle.addObserver(this)
        return this
    }

    /**
     * Returns View rather than BannerModule, so it ends a fluent chain; the scroll view and height
     * must be set before data arrives because the trackers read them.
     */
    fun addTrackingData(
        scrollView: FrameLayout,
        screenHeight: Int,
        trackingAction: (BannerTracking) -> Unit,
    ):View {

        this.scrollView = scrollView
        this.screenHeight = screenHeight
        this.trackingAction = trackingAction

        return this
    }

    fun bind(banner: Banner): BannerModule {

        // Assigned before the presenter call because the loader and add both read typeLabel.
        typeLabel = banner.type

        titleLabel = banner.title

        presenter.getBanner(banner)

        return this
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun unbind() {
        presenter.unBind()
        // The observer removes itself, so after one pause no further events reach this module
        // until setLifeCycle is called again.
        lifecycle.removeObserver(this)
    }

    override fun data(state: BannerStateView) {

        when (state) {
            is BannerStateView.LoaderStateView -> {
                addView(loaderView)
            }
            is BannerStateView.ErrorStateView, is BannerStateView.EmptyStateView -> {
                hide()
            }
            is BannerStateView.DataStateView -> {
                add(state)
            }
        }
    }

    private fun add(dataState: BannerStateView.DataStateView) {

        val view = BannerFactory.createBannerByType(
            context,
            getTypeBanner(typeLabel),
            dataState.data,
            action,
            ::addTrackingView,
            lifecycle,
            changePosition
        )

        // Both ids are looked up in the placeholder, so this relies on the loader state having
        // added it first.
        val container = findViewById<LinearLayout>(R.id.banner_container)

        // Index 1 places the banner after the container's first child.
        container.addView(view, 1, params)

        val itemView = findViewById<ImageView>(R.id.banner_image_place)

        itemView.visibility = View.GONE

        addTitle()
    }

    private fun addTitle() {

        // An empty or whitespace-only title hides the title view; the null-safe calls tolerate
        // layouts without one.
        if (titleLabel.isBlank()) {

            val itemView = findViewById<NStyleTextView>(R.id.banner_title_textView)
            itemView?.hide()

        } else {

            val itemView = findViewById<NStyleTextView>(R.id.banner_title_textView)
            itemView?.text = titleLabel
        }
    }

    // Reports the banner once, either when it is already on screen after layout or when scrolling brings it into view.
    private fun addTrackingView(childView: View, tracking: BannerTracking) {

        val onScrollChecker = object : ViewTreeObserver.OnScrollChangedListener, LifecycleObserver {

            val location: IntArray = intArrayOf(0, 0)

            init {
                lifecycle.addObserver(this)
            }

            override fun onScrollChanged() {

                childView.getLocationInWindow(location)

                // Window top of the child minus the scroll view's bottom; for example a top of
                // 1500 and a bottom of 1800 gives -300, which counts as shown.
                val y: Int = location[1] - scrollView?.bottom!!

                if (y < 0) {
                    // The listener is removed before reporting, so a banner is reported at most
                    // once by scrolling.
                    scrollView?.viewTreeObserver?.removeOnScrollChangedListener(this)
                    trackingAction(tracking)
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun unbind() {
                scrollView?.viewTreeObserver?.removeOnScrollChangedListener(this)
                lifecycle.removeObserver(this)
                // This clears the module-wide action, silencing every tracker of this module, not
                // only this one.
                trackingAction = {}
            }
        }

        scrollView?.viewTreeObserver?.addOnScrollChangedListener(onScrollChecker)

        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener,
            LifecycleObserver {

            val location: IntArray = intArrayOf(0, 0)

            init {
                lifecycle.addObserver(this)
            }

            override fun onGlobalLayout() {

                childView.getLocationOnScreen(location)

                // The listener removes itself on the first layout pass, so only that pass is
                // checked.
                viewTreeObserver.removeOnGlobalLayoutListener(this)

                // With a screenHeight of 1920 and a child top of 1000 the banner counts as
                // visible; the scroll listener is then dropped so it is not reported twice.
                val isVisible = location[1] < screenHeight

                if (isVisible) {
                    scrollView?.viewTreeObserver?.removeOnScrollChangedListener(onScrollChecker)
                    trackingAction(tracking)
                }

            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun unbind() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                scrollView?.viewTreeObserver?.removeOnScrollChangedListener(onScrollChecker)
                lifecycle.removeObserver(this)
                trackingAction = {}
            }
        })
    }
}
