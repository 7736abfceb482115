package talbetra.com.napps.lornerel.carousel

import ads.carousel.ui.AdsCarouselAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.domain.lornerel.GetAdsVisibilityRatioUseCase
import br.com.talbetra.productlist.usecase.GetFirstValidStampForTypeUseCase
import br.com.talbetra.productlist.usecase.GetStampConfigUseCase
import com.zenmero.ads.domain.model.external.LorneRelPageType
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
     * Created on first access, which is the addView in init. It is not attached on inflate because
     * init adds the root itself.
     */
    private val binding: ListBinding by lazy(LazyThreadSafetyMode.NONE) {
        ListBinding.inflate(LayoutInflater.from(this.context), this, false)
    }

    private val repository: Repository by inject()

    private val getStampConfigUseCase: GetStampConfigUseCase by inject()

    private val getFirstValidStampForTypeUseCase: GetFirstValidStampForTypeUseCase by inject()

    private val getAdsVisibilityRatioUseCase: GetAdsVisibilityRatioUseCase by inject()

    private val toggleRepository: ToggleRepository by inject()

    init {
        addView(binding.rootView)
    }

    private fun setTitle(title: String?) {
        // A null or empty title leaves the title text from the layout unchanged.
        title?.takeIf { it.isNotEmpty() }?.let { binding.titleText.text = it }
    }

    /**
     * All product details come from domain. Without it, every product attribute reaches the
     * adapter as null.
     */
    @Suppress("LongParameterList")
    fun loadProducts(
        page: LorneRelPageType,
        domain: ProductDomain? = null,
        position: Int,
        query: String? = null,
        title: String? = null,
        sectionId: String? = null,
        scrollParent: ScrollableView,
        filters: List<String>? = null,
        onProductListLoaded: (LorneRelCarousel.() -> Unit),
        onProductClicked: ((String) -> Unit)
    ) {
        setTitle(title)
        // A non-empty user uuid is used, otherwise the anonymous UUID. Names are lowercased with
        // Locale.ROOT so the result does not depend on the device locale, for example the Turkish
        // dotted and dotless i. Gender is the first listed value, or null when the list is empty.
        val adapter = AdsCarouselAdapter(
            this.context,
            getStampConfigUseCase,
            getFirstValidStampForTypeUseCase,
            title,
            repository.uuid().takeIf { it.isNotEmpty() } ?: repository.getAnonymousUUID(),
            repository.getTrack(),
            position,
            pageType = page,
            filter = filters,
            listId = sectionId,
            prefixProduct = domain?.sku?.substring(0, 12),
            productName = domain?.name,
            productDepartment = domain?.department?.name?.lowercase(Locale.ROOT),
            productType = domain?.productType?.name?.lowercase(Locale.ROOT),
            brand = domain?.brand?.name?.lowercase(Locale.ROOT),
            gender = domain?.genders?.takeIf { it.isNotEmpty() }?.firstOrNull()?.lowercase(Locale.ROOT),
            query = query,
            onItemClicked = onProductClicked
        )

        // Once the ads are loaded, notify the caller and start tracking item visibility
        adapter.onProductListLoaded = {
            onProductListLoaded(this@LorneRelCarousel)
            adapter.observeVisibility(
                scrollParent,
                binding.recyclerView,
                getAdsVisibilityRatioUseCase,
                toggleRepository,
                title,
                page
            )
        }

        binding.recyclerView.adapter = adapter
    }
}
