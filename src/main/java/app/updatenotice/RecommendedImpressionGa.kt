/*
 * Records RecommendedImpressionEvent as an impression, not a click, on the given GaLogger.
 */
package app.updatenotice

import br.com.talbetra.analytics.ga.GaLogger

object RecommendedImpressionGa : (GaLogger) -> Unit {
    override fun invoke(logger: GaLogger) {
        logger.impression(RecommendedImpressionEvent)
    }
}
