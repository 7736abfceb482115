/*
 * Fills a GaEvent with the fixed category SugestoesDeBusca and, as its label, the search
 * suggestion term passed through normalizeForAnalytics.
 */
package br.com.talbetra.analytics

import br.com.talbetra.analytics.ga.model.GaEvent
import br.com.talbetra.analytics.ga.normalizeForAnalytics

internal class SuggestionEvent(private val suggestionTerm: String) : (GaEvent) -> Unit {
    override fun invoke(click: GaEvent) {
        click.category = "SugestoesDeBusca"
        click.label = suggestionTerm.normalizeForAnalytics()
    }
}
