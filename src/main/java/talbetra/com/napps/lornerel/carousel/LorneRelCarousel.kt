/*
 * Renders a horizontal ad carousel inside a ConstraintLayout. The inflated list binding is added
 * as its child at construction. loadProducts builds an AdsCarouselAdapter from the Koin-injected
 * repository and use cases, plus the caller's page type, product details and callbacks. The
 * adapter's load callback is wired to LorneRelCarouselInitializer before the adapter is set on the
 * recycler view, and each call replaces the adapter set by the one before.
 */
package talbetra.com.napps.lornerel.carousel

import ads.carousel.ui.AdsCarouselAdapter
import ads.carousel.ui.CarouselBindingInflater
import ads.carousel.ui.LorneRelCarouselInitializer
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.domain.lornerel.GetAdsVisibilityRatioUseCase
import br.com.talbetra.productlist.usecase.GetFirstValidStampForTypeUseCase
import br.com.talbetra.productlist.usecase.GetStampConfigUseCase
import com.zenmero.ads.domain.model.external.LorneRelCarouselProduct
import com.zenmero.ads.domain.model.external.LorneRelPageType
import com.zenmero.ads.domain.model.external.LorneRelRelatedProduct
import com.zenmero.ads.ui.scrollable.ScrollableView
import java.util.Locale
import talbetra.com.napps.pdp.domain.ProductDomain
import talbetra.com.napps.repository.Repository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.binding.ListBinding

class LorneRelCarousel(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs, 0), KoinComponent {

    /**
     * Created without synchronization, so it must be first touched on a single thread; the init
     * block forces its creation during construction.
     */
    internal val binding: ListBinding by lazy(LazyThreadSafetyMode.NONE) {
        CarouselBindingInflater(this)()
    }

    /**
     * Each Koin delegate resolves its dependency on first access, not when the view is
     * constructed.
     */
    private val repository: Repository by inject()

    private val getStampConfigUseCase: GetStampConfigUseCase by inject()

    private val getFirstValidStampForTypeUseCase: GetFirstValidStampForTypeUseCase by inject()

    internal val getAdsVisibilityRatioUseCase: GetAdsVisibilityRatioUseCase by inject()

    internal val toggleRepository: ToggleRepository by inject()

    init {
        addView(binding.rootView)
    }

    private fun setTitle(title: String?) {
        // A null or empty title leaves the current header text as it is, although the adapter
        // still receives the raw title.
        title?.takeIf { it.isNotEmpty() }?.let { binding.titleText.text = it }
    }

    /**
     * The product details come from domain when given; without it they reach the adapter as null.
     * products are the ads already at hand and zipCode the customer's, when known.
     */
    @Suppress("LongParameterList")
    fun loadProducts(
        placement: LorneRelPageType,
        domain: ProductDomain? = null,
        zipCode: String? = null,
        maxRequestingProductsQuantity: Int,
        title: String? = null,
        scrollParent: ScrollableView,
        products: List<LorneRelRelatedProduct>? = null,
        pushCarouselForAnalytics: (List<LorneRelCarouselProduct>) -> Unit,
        onAddFavoritesClick: (LorneRelCarouselProduct) -> Unit
    ) {
        setTitle(title)
        // A fresh adapter is built on every call. The user id falls back to the anonymous UUID
        // when uuid() returns an empty string. With a domain, the sku is cut to its first 12
        // characters, so it must be at least that long; a 16-character sku keeps 12. Department,
        // product type, brand and the first gender are lowercased with Locale.ROOT, so the result
        // does not depend on the device language, and an empty gender list yields null.
        val adapter = AdsCarouselAdapter(
            this.context,
            getStampConfigUseCase,
            getFirstValidStampForTypeUseCase,
            title,
            repository.uuid().takeIf { it.isNotEmpty() } ?: repository.getAnonymousUUID(),
            repository.getTrack(),
            maxRequestingProductsQuantity,
            placement,
            products,
            zipCode,
            domain?.sku?.substring(0, 12),
            domain?.name,
            domain?.department?.name?.lowercase(Locale.ROOT),
            domain?.productType?.name?.lowercase(Locale.ROOT),
            domain?.brand?.name?.lowercase(Locale.ROOT),
            domain?.genders?.takeIf { it.isNotEmpty() }?.firstOrNull()?.lowercase(Locale.ROOT),
            null,
            null,
            onAddFavoritesClick
        )

        // Once the ads are loaded the carousel is shown, item visibility is tracked and the caller
        // gets the products
        adapter.onProductListLoaded = LorneRelCarouselInitializer(this, pushCarouselForAnalytics, adapter, scrollParent, title, placement)

        // Setting the adapter here drops any adapter left by an earlier loadProducts call.
        binding.recyclerView.adapter = adapter
    }
}
