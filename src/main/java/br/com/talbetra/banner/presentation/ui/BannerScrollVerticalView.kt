/*
 * Stacks one image per banner vertically. Clicking an image passes that banner's tracking to
 * `action`. An impression is sent for every banner while binding, before anything is shown on
 * screen. The class is open so a subclass can narrow the list.
 */
package br.com.talbetra.banner.presentation.ui

import android.content.Context
import android.widget.LinearLayout
import br.com.talbetra.banner.ga.BannerTracking
import br.com.talbetra.banner.presentation.ui.model.BannerViewModel
import br.com.talbetra.banner.presentation.ui.model.transformTo
import br.com.talbetra.core.image.createImage

open class BannerScrollVerticalView @JvmOverloads constructor(
    context: Context
) : LinearLayout(context) {
    init {
        orientation = VERTICAL
    }

    open fun bind(
        banners: List<BannerViewModel>,
        action: (BannerTracking) -> Unit,
        sendImpression: (BannerTracking) -> Boolean
    ): BannerScrollVerticalView {
        banners.forEach {
            // The tracking object is created once and shared by the click handler and the
            // impression call.
            val element = it.transformTo()
            addView(
                context.createImage(
                    url = it.url,
                    target = it.target,
                ) {
                   action.invoke(element)
                }
            )
            // The Boolean result is ignored, so each bind call reports every banner again.
            sendImpression.invoke(element)
        }

        return this
    }
}
