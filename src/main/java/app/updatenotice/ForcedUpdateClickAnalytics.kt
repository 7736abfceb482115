/*
 * Analytics callback that hands the logger the GA step ForcedUpdateClickGa.
 */
package app.updatenotice

import br.com.talbetra.analytics.AnalyticsLogger

object ForcedUpdateClickAnalytics : (AnalyticsLogger) -> Unit {
    override fun invoke(logger: AnalyticsLogger) {
        logger.ga(ForcedUpdateClickGa)
    }
}
