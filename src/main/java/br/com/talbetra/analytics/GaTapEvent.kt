/*
 * When invoked, assigns the stored category and label to a GaEvent; GaTapLogger passes it to the
 * logger's tap call.
 */
package br.com.talbetra.analytics

import br.com.talbetra.analytics.ga.model.GaEvent

internal class GaTapEvent(
    private val eventCategory: String,
    private val eventLabel: String
) : (GaEvent) -> Unit {
    override fun invoke(tap: GaEvent) {
        tap.category = eventCategory
        tap.label = eventLabel
    }
}
