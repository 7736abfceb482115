/*
 * Shows one banner section as a vertical LinearLayout. bind stores the navigation callbacks and
 * banner fields, then asks the injected presenter for the banner. The presenter answers through
 * setBannerStateView: it attaches a placeholder, hides the whole view on empty or error, or builds
 * the content with BannerFactory. Data states also fill a set of tracking entries, which
 * dispatchViewEvent later sends through the impression callback given to addTrackingData.
 * setLifeCycle must be called before any data state, because add reads the lateinit lifecycle; on
 * pause the view unbinds the presenter and stops observing.
 */
package br.com.talbetra.banner.presentation.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import br.com.talbetra.banner.R
import br.com.talbetra.banner.ga.BannerTracking
import br.com.talbetra.banner.presentation.presenter.BannerPresenter
import br.com.talbetra.banner.presentation.ui.model.Banner
import br.com.talbetra.banner.presentation.ui.model.BannerStateView
import br.com.talbetra.banner.presentation.ui.model.transformTo
import br.com.talbetra.banner.util.getTypeBanner
import br.com.talbetra.core.extensions.orValue
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import br.com.talbetra.ui.custom.customview.NStyleTextView

import timber.log.Timber

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class BannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), KoinComponent, BannerContract.View, LifecycleObserver {

    private val BANNER_TAG = "BANNER"
    internal var typeLabel = ""
    private var titleLabel = ""
    private var idBanner = ""
    /**
     * Until addTrackingData replaces it, every impression reports false (not sent).
     */
    private var sendImpression: (BannerTracking, Int) -> Boolean = { _, _ -> false }
    private var sendClickTracking: ((BannerTracking) -> Unit)? = null
    private var changePosition: (BannerTracking) -> Unit = {}
    private var goToSellerPage: ((String) -> Unit)? = null
    private var goToListProduct: ((String) -> Unit)? = null
    private var goToDeepLink: ((Pair<String, String>) -> Unit)? = null
    private var gotoSubHome: ((String) -> Unit)? = null
    private var goToQuiz: ((String) -> Unit)? = null
    private var goToOpenExternalApp: ((String) -> Unit)? = null
    /**
     * Stays -1 until setPosition runs, and is passed along with every impression.
     */
    private var position: Int = -1
    private var scrollView: View? = null
    private var screenHeight: Int = 0

    private val bannerGridTitle: NStyleTextView? by lazy { findViewById(R.id.banner_grid_title_textView) }
    private val bannerContainer: LinearLayout by lazy { findViewById(R.id.banner_container) }
    private val bannerImagePlace: ImageView by lazy { findViewById(R.id.banner_image_place) }
    private val bannerTitle: NStyleTextView? by lazy { findViewById(R.id.banner_title_textView) }
    internal val params by lazy { LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT) }
    /**
     * The placeholder layout is picked from typeLabel on first access only, so bind should set the
     * type before the first loader state; later type changes do not re-inflate it.
     */
    private val loaderView: View by lazy {
        LayoutInflater
            .from(context)
            .inflate(getPlaceHolderLayout(typeLabel.getTypeBanner()), this, false)
            .apply {
                layoutParams = params
            }
    }

    /**
     * A set, so a repeated data state does not add equal entries twice, as far as BannerTracking's
     * equality treats them as equal.
     */
    private val bannerTrackingList = mutableSetOf<BannerTracking>()

    /**
     * Koin resolves the presenter lazily on first use and hands it this view as its parameter.
     */
    private val presenter: BannerPresenter by inject { parametersOf(this) }
    private lateinit var lifecycle: Lifecycle

    init {
        layoutParams = params
        orientation = VERTICAL
    }

    private fun add(stateView: BannerStateView.DataStateView) {
        val bannerView = BannerFactory.createBannerByType(
            context, typeLabel.getTypeBanner(),
            stateView.data, ::onClickListener, lifecycle, changePosition, ::trackingAction
        )

        // Inserts at index 1, so the container's first child keeps its place above the banner. The
        // container must already hold at least one child, or ViewGroup.addView throws for the
        // index.
        bannerContainer.addView(bannerView, FIRST_POSITION_CONTAINER, params)

        // The static image placeholder is removed from layout once real content exists.
        bannerImagePlace.visibility = View.GONE

        // Uses the state's title, with the title stored by bind as the orValue fallback.
        addTitle(stateView.title.orValue(titleLabel))

        setupViewEvent(stateView)
    }

    private fun addTitle(title: String) {
        if (title.isNotBlank()) {
            bannerTitle?.run {
                text = title
                show()
            }
        } else {
            bannerTitle?.hide()
        }

        // The grid title needs both a non-blank title and a non-blank banner id; otherwise it is
        // hidden.
        if (title.isNotBlank() && idBanner.isNotBlank()) {
            bannerGridTitle?.text = title
        } else {
            bannerGridTitle?.hide()
        }
    }

    @LayoutRes
    internal fun getPlaceHolderLayout(bannerTypeTo: Int): Int {
        // For example, type 3 gives the grid placeholder, 4 the stripe one, and 0 or any other
        // value the generic image.
        return when (bannerTypeTo) {
            3 -> R.layout.banner_grid_placeholder
            4 -> R.layout.banner_stripe_placeholder
            else -> R.layout.place_holder_image
        }
    }

    internal fun onClickListener(bannerTracking: BannerTracking) =
        presenter.handleBannerClick(bannerTracking)

    private fun setupViewEvent(stateView: BannerStateView.DataStateView) {
        // banner types whose impressions are tracked
        val validTypes = listOf(0, 4, 1, 2, 3, 6)
        // A type outside the list, such as 5, collects no entries, so dispatchViewEvent then sees
        // an empty set.
        val typeTo = typeLabel.getTypeBanner()
        if (validTypes.contains(typeTo)) {
            stateView.data.forEach {
                bannerTrackingList.add(it.transformTo())
            }
        }
    }

    /**
     * Handed to BannerFactory as its tracking hook; it returns whatever the impression callback
     * reports for the current position.
     */
    internal fun trackingAction(bannerTracking: BannerTracking) =
        sendImpression.invoke(bannerTracking, position)

    /**
     * Stores the tracking inputs and returns this view so the caller can chain or add it.
     */
    fun addTrackingData(
        scrollView: View,
        screenHeight: Int,
        sendImpression: (BannerTracking, Int) -> Boolean
    ): View {
        this.scrollView = scrollView
        this.screenHeight = screenHeight
        this.sendImpression = sendImpression
        return this
    }

    override fun setBannerStateView(state: BannerStateView) {
        when (state) {
            is BannerStateView.LoaderStateView -> {
                // Skips adding the loader again while it is attached, since repeated loader
                // states may arrive.
                if (loaderView.parent == null) this.addView(loaderView)
            }
            is BannerStateView.EmptyStateView -> this.hide()
            is BannerStateView.ErrorStateView -> this.hide()
            is BannerStateView.DataStateView -> add(state)
        }
    }

    /**
     * All fields are assigned before presenter.getBanner, because the states it produces read
     * typeLabel, titleLabel and idBanner.
     */
    fun bind(
        banner: Banner,
        goToSellerPage: ((String) -> Unit)? = null,
        goToListProduct: ((String) -> Unit)? = null,
        goToDeepLink: ((Pair<String, String>) -> Unit)? = null,
        gotoSubHome: ((String) -> Unit)? = null,
        goToQuiz: ((String) -> Unit)? = null,
        goToOpenExternalApp: ((String) -> Unit)? = null,
        sendClickTracking: ((BannerTracking) -> Unit)? = null
    ): BannerView {
        this.goToSellerPage = goToSellerPage
        this.goToListProduct = goToListProduct
        this.goToDeepLink = goToDeepLink
        this.gotoSubHome = gotoSubHome
        this.goToQuiz = goToQuiz
        this.goToOpenExternalApp = goToOpenExternalApp
        this.sendClickTracking = sendClickTracking
        this.typeLabel = banner.type
        this.titleLabel = banner.title
        this.idBanner = banner.bannerId
        presenter.getBanner(banner)
        return this
    }

    /**
     * Registers this view as an observer, so the ON_PAUSE handler below is invoked by this
     * lifecycle.
     */
    fun setLifeCycle(lifecycle: Lifecycle): BannerView {
        this.lifecycle = lifecycle
        lifecycle.addObserver(this)
        return this
    }

    fun setPosition(position: Int): BannerView {
        this.position = position
        return this
    }

    fun setChangePositionListener(callback: (bannerTracking: BannerTracking) -> Unit): BannerView {
        this.changePosition = callback
        return this
    }

    override fun errorParseUrl(url: String) {
        Timber.tag(BANNER_TAG).e(url)
    }

    override fun goSellerPager(sellerId: String) {
        goToSellerPage?.invoke(sellerId)
    }

    override fun goSubHome(path: String) {
        gotoSubHome?.invoke(path)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun unbind() {
        presenter.unBind()
        // The check lets unbind run without an exception even when setLifeCycle was never called.
        if (::lifecycle.isInitialized) {
            lifecycle.removeObserver(this)
        }
    }

    override fun goListProduct(term: String) {
        goToListProduct?.invoke(term)
    }

    override fun openQuiz(path: String) {
        goToQuiz?.invoke(path)
    }

    override fun goDeepLink(deeplink: Pair<String, String>) {
        goToDeepLink?.invoke(deeplink)
    }

    override fun clickEventTracking(bannerTracking: BannerTracking) {
        sendClickTracking?.invoke(bannerTracking)
    }

    override fun openExternalApp(url: String) {
        goToOpenExternalApp?.invoke(url)
    }

    // sends every tracked impression; the result is that of the last one sent
    fun dispatchViewEvent(): Boolean {
        // Example: an empty set returns true. Three entries whose sends return true, true, false
        // give false, because each send overwrites the result.
        var result = bannerTrackingList.isEmpty()
        bannerTrackingList.forEach {
            result = sendImpression.invoke(it, position)
        }
        return result
    }
}

/**
 * Container index used by add, just after the container's first child.
 */
private const val FIRST_POSITION_CONTAINER = 1
