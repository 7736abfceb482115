/*
 * Sends the GaLogger a tap event, which TapEventSetter fills from the label.
 */
package app.dordetro

import br.com.talbetra.analytics.ga.GaLogger

class TapAnalyticsLog(private val label: String) : (GaLogger) -> Unit {

    override fun invoke(analytics: GaLogger) {
        analytics.tap(TapEventSetter(label))
    }
}
