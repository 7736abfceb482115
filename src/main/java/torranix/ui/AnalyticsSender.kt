/*
 * Outer step of the click analytics chain: it hands the logger a ClickEventLogger for this
 * category.
 */
package torranix.ui

import br.com.talbetra.analytics.AnalyticsLogger

class AnalyticsSender(private val categoryName: String) : (AnalyticsLogger) -> Unit {

    override fun invoke(analyticsLogger: AnalyticsLogger) {
        analyticsLogger.ga(ClickEventLogger(categoryName))
    }
}
