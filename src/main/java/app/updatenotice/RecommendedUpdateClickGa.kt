/*
 * Records RecommendedUpdateClickEvent as a click on the given GaLogger.
 */
package app.updatenotice

import br.com.talbetra.analytics.ga.GaLogger

object RecommendedUpdateClickGa : (GaLogger) -> Unit {
    override fun invoke(logger: GaLogger) {
        logger.click(RecommendedUpdateClickEvent)
    }
}
