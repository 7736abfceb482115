/*
 * Reports whether toggle 45 is on in the application's store config; SizeChartView caches the
 * result as its feature flag.
 */
package app.sizechart

import app.util.FeatureToggleChecker
import talbetra.com.napps.core.CustomApplication

object StoreConfigSupplier : () -> Boolean {
    override fun invoke(): Boolean = FeatureToggleChecker.isToggleEnabled(CustomApplication.getInstance().storeConfig, 45)
}
