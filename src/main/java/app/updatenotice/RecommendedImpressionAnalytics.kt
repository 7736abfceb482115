/*
 * Analytics callback that hands the logger the GA step RecommendedImpressionGa.
 */
package app.updatenotice

import br.com.talbetra.analytics.AnalyticsLogger

object RecommendedImpressionAnalytics : (AnalyticsLogger) -> Unit {
    override fun invoke(logger: AnalyticsLogger) {
        logger.ga(RecommendedImpressionGa)
    }
}
