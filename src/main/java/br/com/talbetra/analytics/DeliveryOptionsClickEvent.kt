/*
 * When invoked as a function, sets a GaEvent's category and label from the two strings given at
 * construction.
 */
package br.com.talbetra.analytics

import br.com.talbetra.analytics.ga.model.GaEvent

internal class DeliveryOptionsClickEvent(
    private val category: String,
    private val label: String
) : (GaEvent) -> Unit {
    override fun invoke(event: GaEvent) {
        event.category = category
        event.label = label
    }
}
