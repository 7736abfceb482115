/*
 * Shows recommended upsell products as swipeable pages with tab indicators, driven by a presenter
 * fetched from Koin's root scope with this view passed as its parameter. bind asks the presenter
 * for the given index and recommendation and stores the add-to-cart callback. The presenter
 * replies through data, which rebuilds the adapter and tab mediator, or through
 * hideUpSellCarousel. A nested page-change callback keeps its own copy of the products and reports
 * each selected page to analytics.
 */
package br.com.talbetra.upsell.carousel.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import br.com.talbetra.upsell.R
import br.com.talbetra.upsell.model.AttributeOption
import br.com.talbetra.upsell.model.UpSellProduct
import br.com.talbetra.upsell.model.UpSellRecommendationModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import timber.log.Timber

internal class UpSellCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    UpSellContract.View,
    KoinComponent {

    private lateinit var textTitle: NStyleTextView
    private lateinit var viewPager: ViewPager2
    private lateinit var tabLayout: TabLayout
    private lateinit var tabLayoutMediator: TabLayoutMediator
    /**
     * Add-to-cart callback handed to each new page adapter in data; a no-op until bind sets it.
     */
    private var action: (AttributeOption) -> Unit = {}
    /**
     * A single instance across binds, so unregistering in bind and unbind removes the same object
     * that was registered.
     */
    private val swipeProduct by lazy {
        SwipeProductsList()
    }

    /**
     * A lambda, so parametersOf is built at lookup time and passes this view to the presenter's
     * definition.
     */
    private val parameters = { parametersOf(this@UpSellCarouselView) }
    @OptIn(KoinInternalApi::class)
    private val scope: Scope = getKoin().scopeRegistry.rootScope

    /**
     * Lazy, so the presenter is resolved on first use, after init has inflated and found the child
     * views.
     */
    private val presenter: UpSellContract.Presenter by lazy {
        scope.get(UpSellContract.Presenter::class, null, parameters)
    }

    init {
        View.inflate(
            context,
            R.layout.upsell_carousel_view,
            this
        )
        initView()
    }

    private fun initView() {
        textTitle = findViewById(R.id.upsell_text_title)
        viewPager = findViewById(R.id.upsell_view_pager)
        tabLayout = findViewById(R.id.upsell_tab_layout)
        // Registered here and again on each bind; unbind removes it.
        viewPager.registerOnPageChangeCallback(swipeProduct)
    }

    fun bind(
        index: Int,
        recommendation: UpSellRecommendationModel,
        addToCartAction: (AttributeOption) -> Unit,
    ) {
        // Unregistering first keeps exactly one registration, whether initView already added the
        // callback or unbind removed it.
        viewPager.unregisterOnPageChangeCallback(swipeProduct)
        viewPager.registerOnPageChangeCallback(swipeProduct)
        // The presenter answers by calling data or hideUpSellCarousel on this view.
        presenter.getUpSell(index, recommendation)
        this.action = addToCartAction
    }

    fun unbind() {
        viewPager.unregisterOnPageChangeCallback(swipeProduct)
    }

    override fun data(products: List<UpSellProduct>, labelId: Int) {
        show()
        textTitle.setText(labelId)
        // The previous mediator is detached so it stops syncing tabs before the adapter is
        // replaced.
        if (::tabLayoutMediator.isInitialized) tabLayoutMediator.detach()
        // Tabs only mirror the pager position, so no tab needs configuring
        tabLayoutMediator = TabLayoutMediator(
            tabLayout,
            viewPager
        ) { _, _ -> }
        // A new adapter on each data call, so the pages always match the latest products and
        // action.
        viewPager.adapter = UpSellCarouselPageAdapter(
            products,
            action
        )
        // Updated before attach so selection events index the same list as the new adapter.
        swipeProduct.updateData(products)
        tabLayoutMediator.attach()
        // Sent on every data call, including repeat binds.
        UpShellCarouselViewAnalytics.sendImpression()
    }

    override fun hideUpSellCarousel(message: String) {
        Timber.i(message)
        hide()
    }

    /**
     * Looks up the product at the selected page; if the position is out of range, for example
     * position 0 while the list is still empty, the exception is caught and logged instead of
     * thrown.
     */
    internal class SwipeProductsList : ViewPager2.OnPageChangeCallback() {
        private val products = mutableListOf<UpSellProduct>()
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            runCatching {
                products[position]
            }.onSuccess {
                UpShellCarouselViewAnalytics.sendSwipeListProduct(it)
            }.onFailure {
                Timber.e(it)
            }
        }

        /**
         * Copies the elements into its own list, so later changes to the caller's list don't reach
         * it; returns this for chaining.
         */
        fun updateData(
            data: List<UpSellProduct>
        ): SwipeProductsList {
            apply {
                products.clear()
                products.addAll(data)
            }
            return this
        }
    }
}
