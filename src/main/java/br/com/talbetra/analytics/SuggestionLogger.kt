/*
 * Given a GaLogger, reports the suggestion term through click, wrapped in a SuggestionEvent.
 */
package br.com.talbetra.analytics

import br.com.talbetra.analytics.ga.GaLogger

internal class SuggestionLogger(private val suggestionTerm: String) : (GaLogger) -> Unit {
    override fun invoke(gaLogger: GaLogger) {
        gaLogger.click(
            SuggestionEvent(suggestionTerm))
    }

}
