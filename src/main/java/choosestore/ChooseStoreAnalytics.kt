package choosestore

import br.com.talbetra.analytics.AnalyticsLogger
import br.com.talbetra.feature_pickup_store.DELIVERY_ON_ZENMERO

/**
 * Entry point for BaseAnalytics: the store pickup screen's screen view.
 */
object ChooseStoreAnalytics : (AnalyticsLogger) -> Unit {
    override fun invoke(logger: AnalyticsLogger) {
        logger.ga {
            screenView {
                screenName = DELIVERY_ON_ZENMERO
            }
        }
    }
}
