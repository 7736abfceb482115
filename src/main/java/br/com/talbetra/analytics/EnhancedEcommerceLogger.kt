/*
 * Holds the same nine product and action values. When invoked with a GaLogger, it wraps them in an
 * EnhancedEcommerceEvent and passes that to enhancedEvent.
 */
package br.com.talbetra.analytics

import br.com.talbetra.analytics.ga.GaLogger

internal class EnhancedEcommerceLogger(
    private val enhancedAction: String,
    private val eventAction: String,
    private val label: String,
    private val code: String,
    private val name: String,
    private val category: String,
    private val price: Double,
    private val listName: String,
    private val customDimensions: List<Pair<Int, String>>
) : (GaLogger) -> Unit {
    override fun invoke(gaLogger: GaLogger) {
        // Named arguments keep the five String product fields from being swapped. The caller's
        // customDimensions list is forwarded as the same instance, so later changes to a mutable
        // list reach the event.
        gaLogger.enhancedEvent(
            EnhancedEcommerceEvent(
                enhancedAction = enhancedAction,
                eventAction = eventAction,
                label = label,
                code = code,
                name = name,
                category = category,
                price = price,
                listName = listName,
                customDimensions = customDimensions
            )
        )
    }
}
