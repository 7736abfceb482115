/*
 * Sets a GaEvent's category and label from the two construction strings; GaClickLogger uses it to
 * fill a click event.
 */
package br.com.talbetra.analytics

import br.com.talbetra.analytics.ga.model.GaEvent

internal class GaClickEvent(
    private val eventCategory: String,
    private val eventLabel: String
) : (GaEvent) -> Unit {
    override fun invoke(click: GaEvent) {
        click.category = eventCategory
        click.label = eventLabel
    }
}
