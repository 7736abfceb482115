/*
 * Entry point of the product-click analytics chain. It sends a ClickProductAnalyticsLog through
 * the AnalyticsLogger's ga channel.
 */
package app.dordetro

import br.com.talbetra.analytics.AnalyticsLogger
import talbetra.com.napps.pdp.dordetro.presentation.view.ProductItemDordeTroViewModule

class ClickProductAnalyticsSender(private val module: ProductItemDordeTroViewModule) : (AnalyticsLogger) -> Unit {

    override fun invoke(analytics: AnalyticsLogger) {
        analytics.ga(ClickProductAnalyticsLog(module))
    }
}
