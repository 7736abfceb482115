/*
 * Fills a GaEnhancedEvent for adding a buy-together product to the cart, as the innermost callback
 * reached through AddToCartAnalyticsLog. The label carries the product's code, while productCode
 * comes from the selected attribute, so the two codes can differ.
 */
package app.dordetro

import br.com.talbetra.analytics.ga.model.GaEnhancedEvent
import br.com.talbetra.core.extensions.toPrice
import talbetra.com.napps.core.normalizeForAnalytics
import talbetra.com.napps.pdp.dordetro.presentation.view.model.AttributesViewModel
import talbetra.com.napps.pdp.dordetro.presentation.view.model.ProductDordeTroViewModel

class AddToCartEnhancedEvent(private val product: ProductDordeTroViewModel,
                             private val attributes: AttributesViewModel) : (GaEnhancedEvent) -> Unit {

    override fun invoke(enhancedEvent: GaEnhancedEvent) {
        enhancedEvent.eventAction = "Add-PDP"
        enhancedEvent.eventLabel = "Compre-Junto_${product.code}"
        enhancedEvent.enhancedAction = "add"
        enhancedEvent.productCustomDimensions = listOf(43 to "produto_compre-junto")
        enhancedEvent.productCode = attributes.code
        enhancedEvent.productName = product.name.normalizeForAnalytics()
        // The price comes from the selected attribute's full price, not the product's.
        enhancedEvent.productPrice = attributes.priceFull.toPrice()
    }
}
