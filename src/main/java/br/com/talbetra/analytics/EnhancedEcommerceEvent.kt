/*
 * When invoked, writes an enhanced ecommerce action, event action, label and one product's code,
 * name, category, price and list name onto a GaEnhancedEvent.
 */
package br.com.talbetra.analytics

import br.com.talbetra.analytics.ga.model.GaEnhancedEvent

internal class EnhancedEcommerceEvent(
    private val enhancedAction: String,
    private val eventAction: String,
    private val label: String,
    private val code: String,
    private val name: String,
    private val category: String,
    private val price: Double,
    private val listName: String,
    private val customDimensions: List<Pair<Int, String>>
) : (GaEnhancedEvent) -> Unit {
    override fun invoke(event: GaEnhancedEvent) {
        event.enhancedAction = enhancedAction
        event.eventAction = eventAction
        event.eventLabel = label
        event.productCode = code
        event.productName = name
        event.productCategory = category
        event.productPrice = price
        event.productListName = listName
        // The custom dimensions are Int and String pairs, assigned as the same list instance with
        // no check for order or duplicates.
        event.productCustomDimensions = customDimensions
    }
}
