/*
 * Analytics callback that hands the logger the GA step RecommendedUpdateClickGa.
 */
package app.updatenotice

import br.com.talbetra.analytics.AnalyticsLogger

object RecommendedUpdateClickAnalytics : (AnalyticsLogger) -> Unit {
    override fun invoke(logger: AnalyticsLogger) {
        logger.ga(RecommendedUpdateClickGa)
    }
}
