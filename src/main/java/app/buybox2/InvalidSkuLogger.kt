package app.buybox2

import analytics.AnalyticsTracker

/**
 * Tracks the detail event for an invalid sku.
 */
class InvalidSkuLogger(private val buyBox: ProductBuyBox) : Function0<Unit> {
    override operator fun invoke() {
        // Same event as ValidSkuLogger, differing only in the "Invalido" label.
        AnalyticsTracker.trackValidationEvent(this.buyBox.context, "marketplace_detalhes", this.buyBox.analyticsLabel, "Invalido")
    }
}
