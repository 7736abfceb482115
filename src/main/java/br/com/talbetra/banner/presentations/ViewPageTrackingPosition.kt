/*
 * Reports each ViewPager2 page selection by mapping the banner at that index to a BannerTracking
 * and passing it to the callback.
 */
package br.com.talbetra.banner.presentations

import androidx.viewpager2.widget.ViewPager2
import br.com.talbetra.banner.ga.BannerTracking
import br.com.talbetra.banner.presentation.ui.model.BannerViewModel
import br.com.talbetra.banner.presentation.ui.model.transformTo
import timber.log.Timber

private const val ERROR_TAG = "CAROUSEL"

class ViewPageTrackingPosition(
    private val data: List<BannerViewModel>,
    private val callback: ((BannerTracking) -> Unit) = {}
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        try {
            // An index outside data throws here and lands in the catch, so the callback is skipped
            // and the error is only logged.
            val item = data[position]
            callback.invoke(item.transformTo())
        } catch (e: Exception) {
            Timber.tag(ERROR_TAG)
                .e(e)
        }
    }
}
