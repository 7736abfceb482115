/*
 * Turns a numeric display type code into a banner view. It binds the banner list and callbacks to
 * that view and returns it as a plain View. Only some branches receive `sendImpression`,
 * `lifecycle` or `changePosition`.
 */
package br.com.talbetra.banner.presentation.ui

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import br.com.talbetra.banner.ga.BannerTracking
import br.com.talbetra.banner.presentation.ui.carousel.BannerCarousel
import br.com.talbetra.banner.presentation.ui.fullcarousel.BannerFullCarousel
import br.com.talbetra.banner.presentation.ui.model.BannerViewModel
import br.com.talbetra.banner.util.BannerWidthStrategyFactory
import br.com.talbetra.banner.util.DividerFactory

object BannerFactory {
    /**
     * Corner radius handed to the one-and-a-half-width horizontal row (code 6).
     */
    private const val ROUNDEDCORNER: Int = 16

    // viewType is the numeric banner display type code
    fun createBannerByType(
        context: Context,
        viewType: Int,
        banners: List<BannerViewModel>,
        action: (BannerTracking) -> Unit,
        lifecycle: Lifecycle,
        changePosition: (BannerTracking) -> Unit = {},
        sendImpression: (BannerTracking) -> Boolean
    ): View {
        // Codes 0 and 4 build the same single view, showing only the first banner. Codes 7 to 10
        // all build a `BannerCarousel` and pass the code on, so the carousel itself receives the
        // distinction. `changePosition` reaches only the full carousel (code 5).
        return when (viewType) {
            0 -> BannerSingleView(context).bind(banners, action, sendImpression)

            1 -> BannerScrollVerticalView(context).bind(banners, action, sendImpression)

            // The horizontal row and grid branches (2, 3, 6) never get `sendImpression`, so these
            // views report no impressions from here.
            2 -> BannerScrollHorizontal.Builder(context)
                .setDivider(DividerFactory()).setWidthStrategy(BannerWidthStrategyFactory.createHorizontalDefault(context))
                .builder().bind(banners, action)

            3 -> BannerGridView(context)
                .bind(banners, action)

            4 -> BannerSingleView(context)
                .bind(banners, action, sendImpression)

            5 -> BannerFullCarousel(context, lifecycle)
                .bind(viewType ,banners, action, sendImpression, changePosition)

            6 -> BannerScrollHorizontal.Builder(context)
                .setWidthStrategy(BannerWidthStrategyFactory.createOneAndHalf(context)).setRoundedView(ROUNDEDCORNER)
                .builder().bind(banners, action)

            7 -> BannerCarousel(context)
                .bind(viewType, banners, action, sendImpression, lifecycle)
            8 -> BannerCarousel(context)
                .bind(viewType, banners, action, sendImpression, lifecycle)
            9 -> BannerCarousel(context)
                .bind(viewType, banners, action, sendImpression, lifecycle)
            10 -> BannerCarousel(context)
                .bind(viewType, banners, action, sendImpression, lifecycle)
            else -> BannerSingleView(context)
        }
    }
}
