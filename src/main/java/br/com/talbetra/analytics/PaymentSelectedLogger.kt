/*
 * Given a GaLogger, calls selected with a PaymentSelectedEvent carrying the stored category and
 * label, which that event writes onto a GaEvent.
 */
package br.com.talbetra.analytics

import br.com.talbetra.analytics.ga.GaLogger

internal class PaymentSelectedLogger(
    private val category: String,
    private val label: String
) : (GaLogger) -> Unit {
    override fun invoke(gaLogger: GaLogger) {
        gaLogger.selected(
            PaymentSelectedEvent(category, label)
        )
    }
}
