/*
 * First step of the add-to-cart analytics chain. Given an AnalyticsLogger, it goes through the ga
 * channel with an AddToCartAnalyticsLog, which in turn emits the enhanced event.
 */
package app.dordetro

import br.com.talbetra.analytics.AnalyticsLogger
import talbetra.com.napps.pdp.dordetro.presentation.view.model.AttributesViewModel
import talbetra.com.napps.pdp.dordetro.presentation.view.model.ProductDordeTroViewModel

class AddToCartAnalyticsSender(private val product: ProductDordeTroViewModel,
                               private val attributes: AttributesViewModel) : (AnalyticsLogger) -> Unit {

    override fun invoke(analytics: AnalyticsLogger) {
        analytics.ga(AddToCartAnalyticsLog(product, attributes))
    }
}
