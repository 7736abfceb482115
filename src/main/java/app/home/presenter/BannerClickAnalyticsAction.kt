/*
 * Reports a home banner click to two analytics channels: the ga channel gets an impression logger
 * built from the params, screen name and fragment, and the fa channel dispatches a click event
 * from the banner's name, image path and tracking data.
 */
package app.home.presenter

import br.com.talbetra.analytics.AnalyticsLogger
import br.com.talbetra.banner.ga.BannerTracking
import talbetra.com.napps.home.v2.view.NewHomeFragment
import app.util.extractName
import app.util.extractPath
import timber.log.Timber

class BannerClickAnalyticsAction(
    val params: Map<String, String>,
    val screenName: String,
    val fragment: NewHomeFragment,
    val tracking: BannerTracking
) : (AnalyticsLogger) -> Unit {
    override fun invoke(logger: AnalyticsLogger) {
        logger.ga(GaImpressionLogger(params, screenName, fragment))
        logger.fa {
            val name = extractName(params)
            val path = extractPath(tracking.urlImage, fragment.context)
            val banner = dispatchClickView(DispatchBannerClickAction(path, tracking, name))
            Timber.d(NewHomeFragment.formatBannerEvent(fragment, banner, "select_promotion"))
        }
    }
}
