/*
 * Sends a tap through the given GaLogger, with its event built from the label stored at
 * construction.
 */
package talbetra.com.napps.pdp.dordetro.presentation.view

import br.com.talbetra.analytics.ga.GaLogger

class ProductGaTapLogger(private val eventLabel: String) : (GaLogger) -> Unit {
    override fun invoke(logger: GaLogger) {
        logger.tap(ProductTapEventAction(eventLabel))
    }
}
