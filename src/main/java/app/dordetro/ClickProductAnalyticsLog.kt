/*
 * Sends the GaLogger a product-click enhanced event, which ClickProductEventSetter fills from the
 * module's product.
 */
package app.dordetro

import br.com.talbetra.analytics.ga.GaLogger
import talbetra.com.napps.pdp.dordetro.presentation.view.ProductItemDordeTroViewModule

class ClickProductAnalyticsLog(private val module: ProductItemDordeTroViewModule) : (GaLogger) -> Unit {

    override fun invoke(analytics: GaLogger) {
        analytics.enhancedEvent(ClickProductEventSetter(module))
    }
}
