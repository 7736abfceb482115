/*
 * Wraps one add-to-cart event as a GaLogger callback. When invoked, it hands the logger an
 * AddToCartEnhancedEvent built from the stored product and attribute, and that event fills in the
 * fields.
 */
package app.dordetro

import br.com.talbetra.analytics.ga.GaLogger
import talbetra.com.napps.pdp.dordetro.presentation.view.model.AttributesViewModel
import talbetra.com.napps.pdp.dordetro.presentation.view.model.ProductDordeTroViewModel

class AddToCartAnalyticsLog(private val product: ProductDordeTroViewModel,
                            private val attributes: AttributesViewModel) : (GaLogger) -> Unit {

    override fun invoke(logger: GaLogger) {
        logger.enhancedEvent(AddToCartEnhancedEvent(product, attributes))
    }
}
