/*
 * When invoked, writes the stored category and label onto a GaEvent; PaymentSelectedLogger hands
 * it to the logger's selected call.
 */
package br.com.talbetra.analytics

import br.com.talbetra.analytics.ga.model.GaEvent

internal class PaymentSelectedEvent(
    private val category: String,
    private val label: String
) : (GaEvent) -> Unit {
    override fun invoke(selected: GaEvent) {
        selected.category = category
        selected.label = label
    }
}
