package app.buybox2

import analytics.AnalyticsTracker
import talbetra.com.napps.pdp.domain.SkuDomain

/**
 * Tracks the detail event for a valid sku.
 */
class ValidSkuLogger(private val buyBox: ProductBuyBox) : Function1<SkuDomain, Unit> {
    override operator fun invoke(sku: SkuDomain) {
        // Same event as InvalidSkuLogger, differing only in the "Valido" label.
        AnalyticsTracker.trackValidationEvent(this.buyBox.context, "marketplace_detalhes", this.buyBox.analyticsLabel, "Valido")
    }
}
