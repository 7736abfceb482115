/*
 * Shows only the first banner by handing a one-element slice to the vertical stack's `bind`. An
 * empty list leaves the view empty.
 */
package br.com.talbetra.banner.presentation.ui

import android.content.Context
import br.com.talbetra.banner.ga.BannerTracking
import br.com.talbetra.banner.presentation.ui.model.BannerViewModel

class BannerSingleView @JvmOverloads constructor(
    context: Context,
): BannerScrollVerticalView(context) {

    override fun bind(
        banners: List<BannerViewModel>,
        action: (BannerTracking) -> Unit,
        sendImpression: (BannerTracking) -> Boolean
    ): BannerSingleView {
        // The cast holds because the parent's `bind` returns `this`.
        return super.bind(banners.take(1), action, sendImpression) as BannerSingleView
    }
}
