/*
 * Reports whether toggle 37 is enabled in the application's current store configuration.
 */
package app.buybox2

import app.util.FeatureToggleChecker
import talbetra.com.napps.core.CustomApplication

object StoreConfigValue37Getter : () -> Boolean {
    override fun invoke(): Boolean =
        FeatureToggleChecker.isToggleEnabled(CustomApplication.getInstance().storeConfig, 37)
}
