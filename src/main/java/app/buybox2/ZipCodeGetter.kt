/*
 * Reads the saved address from preferences and returns its zip code. It returns null when no
 * address is saved or when the zip code is missing or empty.
 */
package app.buybox2

import app.util.CustomerPreferences
import br.com.talbetra.uicomponents.text.TextUtils
import talbetra.com.napps.buybox.BuyBoxModule

class ZipCodeGetter(private val module: BuyBoxModule) : () -> String? {
    override fun invoke(): String? {
        val address = CustomerPreferences.getAddress(
            prefs = module.prefs,
            gson = module.gson,
        )
        val zipCode = address?.zipCode.orEmpty()

        return zipCode.takeUnless { TextUtils.isNullOrEmpty(it) }
    }
}
