/*
 * When invoked with a GaLogger, calls tap with a GaTapEvent holding the stored category and label;
 * named arguments keep the two Strings from being swapped.
 */
package br.com.talbetra.analytics

import br.com.talbetra.analytics.ga.GaLogger

internal class GaTapLogger(
    private val eventCategory: String,
    private val eventLabel: String
) : (GaLogger) -> Unit {
    override fun invoke(gaLogger: GaLogger) {
        gaLogger.tap(
            GaTapEvent(
                eventCategory = eventCategory,
                eventLabel = eventLabel
            )
        )
    }
}
