/*
 * Reports, on each call, whether toggle 38 is enabled in the current application's store config.
 */
package buybox.promotion

import app.util.FeatureToggleChecker
import talbetra.com.napps.core.CustomApplication

object FeatureToggleSupplier : () -> Boolean {
    override fun invoke(): Boolean =
        FeatureToggleChecker.isToggleEnabled(CustomApplication.getInstance().storeConfig, 38)
}
