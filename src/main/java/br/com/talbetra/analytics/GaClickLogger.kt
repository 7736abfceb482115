/*
 * Given a GaLogger, calls click with a GaClickEvent built from the stored category and label, so
 * that event fills the fields.
 */
package br.com.talbetra.analytics

import br.com.talbetra.analytics.ga.GaLogger

internal class GaClickLogger(
    private val eventCategory: String,
    private val eventLabel: String
) : (GaLogger) -> Unit {
    override fun invoke(gaLogger: GaLogger) {
        gaLogger.click(
            GaClickEvent(eventCategory, eventLabel)
        )
    }
}
