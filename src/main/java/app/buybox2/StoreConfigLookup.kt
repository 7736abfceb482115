/*
 * Reads toggle 35 from the application's store config, and ProductBuyBox.installmentLimit
 * evaluates it lazily.
 */
package app.buybox2

import talbetra.com.napps.core.CustomApplication
import app.util.FeatureToggleChecker

object StoreConfigLookup : Function0<Any?> {
    override fun invoke(): Any? {
        return FeatureToggleChecker.isToggleEnabled(CustomApplication.getInstance().storeConfig, 35)
    }
}
