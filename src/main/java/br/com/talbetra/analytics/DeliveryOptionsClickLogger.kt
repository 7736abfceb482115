/*
 * Given a GaLogger, passes deliveryClick a DeliveryOptionsClickEvent carrying the stored category
 * and label, leaving the field assignment to that event.
 */
package br.com.talbetra.analytics

import br.com.talbetra.analytics.ga.GaLogger

internal class DeliveryOptionsClickLogger(
    private val category: String,
    private val label: String
) : (GaLogger) -> Unit {
    override fun invoke(gaLogger: GaLogger) {
        gaLogger.deliveryClick(
            DeliveryOptionsClickEvent(category, label)
        )
    }
}
