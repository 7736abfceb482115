/*
 * Reports whether the customer preferences held by the module contain a user name.
 */
package app.buybox2

import app.util.CustomerPreferences
import talbetra.com.napps.buybox.BuyBoxModule

class BuyBoxContextGetter(private val module: BuyBoxModule) : () -> Boolean {
    override fun invoke(): Boolean = CustomerPreferences.hasUserName(module.prefs)
}
