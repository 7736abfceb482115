/*
 * Copies a BannerViewModel into a BannerTracking.
 */
package br.com.talbetra.banner.ga

import br.com.talbetra.banner.presentation.ui.model.BannerViewModel

object BannerTrackingFactory {

    fun create(data: BannerViewModel): BannerTracking {
        // Arguments are positional: target becomes urlTarget, url becomes urlImage and title
        // becomes name.
        return BannerTracking(
            data.isUrlExternal,
            data.target,
            data.url,
            data.uuid,
            data.title,
            data.id
        )
    }
}
