/*
 * Entry point of the tap analytics chain. It sends a TapAnalyticsLog through the ga channel.
 */
package app.dordetro

import br.com.talbetra.analytics.AnalyticsLogger

class TapAnalyticsSender(private val label: String) : (AnalyticsLogger) -> Unit {

    override fun invoke(analytics: AnalyticsLogger) {
        analytics.ga(TapAnalyticsLog(label))
    }
}
