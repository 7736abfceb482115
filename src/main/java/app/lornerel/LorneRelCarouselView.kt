/*
 * FrameLayout that hosts an ads carousel fed by the customer's wish list. Its dependencies come
 * from Koin, and it serves as the CarouselView for a presenter it builds lazily. configure must
 * run first: it starts the wish-list load and stores the title and scroll parent. When results
 * arrive, the presenter calls hidePlaceholder and then showProducts, which fills the carousel. The
 * carousel's analytics callback routes back through the presenter.
 */
package app.lornerel

import lornerel.analytics.LorneRelBelvaRel
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBindings
import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.model.request.belvarel.Page
import br.com.talbetra.ui.visibleOrGone
import br.com.talbetra.wishlist.WishListRepository
import com.google.gson.Gson
import com.zenmero.ads.domain.model.external.LorneRelPageType
import com.zenmero.ads.domain.model.external.LorneRelRelatedProduct
import com.zenmero.ads.ui.scrollable.ScrollableView
import com.shoestock.R
import app.binding.CarouselBinding
import app.deeplink2.openProductDetail
import talbetra.com.napps.lornerel.carousel.LorneRelCarousel
import talbetra.com.napps.model.database.Prefs_
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.util.CustomerPreferences

class LorneRelCarouselView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), CarouselView, KoinComponent {
    // Inflates the container layout and binds its required children.
    private val binding: CarouselBinding by lazy(LazyThreadSafetyMode.NONE) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.zenmero_ads_module_container, this, false)
        val layout = view as FrameLayout
        // missingId always holds the next view to look up, so the exception names the first
        // missing child. For example, if the carousel exists but the image does not, it names
        // zenmero_ads_placeholder_img.
        var missingId = R.id.zenmero_ads_carousel
        val carousel = ViewBindings.findChildViewById<LorneRelCarousel>(view, R.id.zenmero_ads_carousel)
        if (carousel != null) {
            missingId = R.id.zenmero_ads_placeholder_img
            val placeholderImg = ViewBindings.findChildViewById<ImageView>(view, R.id.zenmero_ads_placeholder_img)
            if (placeholderImg != null) {
                // The root layout fills both the root and container slots of the binding.
                return@lazy CarouselBinding(layout, layout, carousel, placeholderImg)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    private val wishListRepository: WishListRepository by inject()
    private val schedulersStrategies: SchedulerStrategies by inject()
    private val gson: Gson by inject()
    private val mPrefs: Prefs_ by inject()
    private val lorneRelBelvaRel: LorneRelBelvaRel by inject()

    /**
     * Built on first use in configure, with the default CompositeDisposable.
     */
    private val mPresenter: CarouselPresenter by lazy {
        CarouselPresenterImpl(
            view = this,
            wishListRepository = wishListRepository,
            schedulerStrategies = schedulersStrategies,
            lorneRelBelvaRel = lorneRelBelvaRel
        )
    }

    /**
     * showProducts reads both lateinit fields, and they are set only in configure.
     */
    private lateinit var scrollParent: ScrollableView
    private lateinit var mTitle: String

    init {
        // This first touch of binding inflates the layout, and a missing child throws during
        // construction.
        addView(binding.root)
    }

    private fun setTitle(title: String) {
        mTitle = title
    }

    override fun showProducts(productList: List<LorneRelRelatedProduct>) {
        val customer = CustomerPreferences.getAddress(mPrefs, gson)

        // An empty title falls back to the string resource, so configure("", parent) shows the
        // default title.
        val carouselTitle = mTitle.ifEmpty {
            context.getString(R.string.zenmero_ads_carousel_title)
        }

        binding.carousel.loadProducts(
            placement = LorneRelPageType.HOME,
            zipCode = customer?.zipCode,
            maxRequestingProductsQuantity = 6,
            title = carouselTitle,
            scrollParent = scrollParent,
            products = productList,
            pushCarouselForAnalytics = {
                mPresenter.showCarousel(carouselTitle, it, Page.HOME)
            },
            onAddFavoritesClick = { product ->
                context.openProductDetail { product.sku }
            }
        )
    }

    override fun hidePlaceholder() {
        // Passing false to visibleOrGone hides the placeholder image.
        binding.imageView.visibleOrGone(false)
    }

    fun configure(title: String, scrollParent: ScrollableView) {
        mPresenter.getWishList()

        this.scrollParent = scrollParent
        setTitle(title)
    }
}
