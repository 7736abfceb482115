package ads.carousel.ui

import android.view.View
import com.zenmero.ads.domain.model.external.LorneRelCarouselProduct
import com.zenmero.ads.domain.model.external.LorneRelPageType
import com.zenmero.ads.ui.LorneRelScrollListener
import com.zenmero.ads.ui.scrollable.ScrollableView
import talbetra.com.napps.lornerel.carousel.LorneRelCarousel

/**
 * Shows the ads carousel and registers its scroll listeners.
 *
 * @param[carousel] Reference of the current [LorneRelCarousel] view
 * @param[onProductsLoaded] Callback receiving the list of ads
 * @param[adapter] [AdsCarouselAdapter] providing the list of ads
 * @param[scrollableView] [ScrollableView] used to check the visibility of the ads
 * @param[title] Carousel title reported with the ad impressions
 * @param[pageType] Page where the carousel is shown
 */
class LorneRelCarouselInitializer(
    private val carousel: LorneRelCarousel,
    private val onProductsLoaded: (List<LorneRelCarouselProduct>) -> Unit,
    private val adapter: AdsCarouselAdapter,
    private val scrollableView: ScrollableView,
    private val title: String?,
    private val pageType: LorneRelPageType
) : () -> Unit {

    /**
     * Runs once the ads are ready. It resets the list to the first item, shows the carousel and
     * attaches both scroll listeners. It passes the products to the callback last.
     */
    override fun invoke() {
        with(carousel.binding) {
            recyclerView.scrollToPosition(0)
            listLayout.apply {
                visibility = View.VISIBLE
            }
            titleText.apply {
                visibility = View.VISIBLE
            }

            // The subtitle follows the sponsored-label toggle. GONE also frees its space in the
            // layout.
            emptyText.visibility =
                if (carousel.toggleRepository.lorneRelSponsoredLabel()) View.VISIBLE else View.GONE

            val adsVisibilityRatio = carousel.getAdsVisibilityRatioUseCase.execute()

            // Every call adds more listeners, so invoking this twice on the same carousel
            // registers each listener twice.
            recyclerView.addOnScrollListener(
                LorneRelScrollListener(
                    recyclerView,
                    scrollableView,
                    adsVisibilityRatio
                )
            )

            // Impressions are reported with an empty title when title is null.
            recyclerView.addOnScrollListener(
                ImpressionScrollListener(
                    title.orEmpty(),
                    pageType,
                    adapter.productList
                )
            )

            // Runs after both listeners are attached.
            onProductsLoaded(adapter.productList)
        }
    }
}
