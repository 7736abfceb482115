/*
 * Lays out banners in a two-column grid. Each banner is an image loaded from its url, and a tap
 * passes that banner's tracking element to the caller's action.
 */
package br.com.talbetra.banner.presentation.ui

import android.content.Context
import android.widget.GridLayout
import br.com.talbetra.banner.ga.BannerTracking
import br.com.talbetra.banner.presentation.ui.model.BannerViewModel
import br.com.talbetra.banner.presentation.ui.model.transformTo
import br.com.talbetra.core.image.createImage

/**
 * Banner type 3: the banners side by side in a grid of two columns.
 */
class BannerGridView @JvmOverloads constructor(
    context: Context
) : GridLayout(context) {
    init {
        columnCount = 2
    }

    fun bind(
        banners: List<BannerViewModel>,
        action: (BannerTracking) -> Unit
    ): BannerGridView {
        // bind appends to the existing children and removes none, so each call adds a full set of
        // banners.
        banners.forEach {
            // The tracking element is built once per banner, and every click on that image reuses
            // it.
            val element = it.transformTo()
            // Width 0 with a column weight of 1f makes the two columns split the row width
            // equally.
            addView(
                context.createImage(
                    url = it.url,
                    target = it.target,
                ) {
                    action.invoke(element)
                },
                LayoutParams(spec(UNDEFINED, 1f), spec(UNDEFINED, 1f)).apply { width = 0 }
            )
        }

        // Returns this so that construction and bind can be chained.
        return this
    }
}
