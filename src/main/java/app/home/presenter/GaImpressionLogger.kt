/*
 * Lets a GaLogger record a home impression click by passing it an ImpressionClickAction built from
 * this object's promotions map, promotion name and fragment.
 */
package app.home.presenter

import br.com.talbetra.analytics.ga.GaLogger
import talbetra.com.napps.home.v2.view.NewHomeFragment

class GaImpressionLogger(
        private val promotions: Map<String, String>,
        private val promotionName: String,
        private val fragment: NewHomeFragment
) : Function1<GaLogger, Unit> {

    override fun invoke(gaLogger: GaLogger) {
        gaLogger.impressionClick(ImpressionClickAction(promotions, promotionName, fragment))
    }
}
