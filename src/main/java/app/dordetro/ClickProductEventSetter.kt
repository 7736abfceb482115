/*
 * Fills a GaEnhancedEvent when a buy-together product is clicked, reading every value from the
 * module's current product. Unlike the add-to-cart event, the label and productCode are both the
 * product code, and the price is the product's own full price.
 */
package app.dordetro

import br.com.talbetra.analytics.ga.model.GaEnhancedEvent
import br.com.talbetra.core.extensions.toPrice
import talbetra.com.napps.core.normalizeForAnalytics
import talbetra.com.napps.pdp.dordetro.presentation.view.ProductItemDordeTroViewModule

class ClickProductEventSetter(private val module: ProductItemDordeTroViewModule) : (GaEnhancedEvent) -> Unit {

    override fun invoke(event: GaEnhancedEvent) {
        event.eventAction = "Click_Product"
        event.eventLabel = module.product.code
        event.enhancedAction = "click"
        event.productCustomDimensions = listOf(43 to "produto_compre-junto")
        event.productCode = module.product.code
        event.productName = module.product.name.normalizeForAnalytics()
        event.productPrice = module.product.priceFull.toPrice()
    }

}
