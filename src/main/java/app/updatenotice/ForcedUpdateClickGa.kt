/*
 * Records ForcedUpdateClickEvent as a click on the given GaLogger.
 */
package app.updatenotice

import br.com.talbetra.analytics.ga.GaLogger

object ForcedUpdateClickGa : (GaLogger) -> Unit {
    override fun invoke(logger: GaLogger) {
        logger.click(ForcedUpdateClickEvent)
    }
}
