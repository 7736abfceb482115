package factory

import app.util.CustomerPreferences
import com.google.gson.Gson
import talbetra.com.napps.core.analytics.salesforce.SalesForceConfig
import talbetra.com.napps.model.database.Prefs_

/**
 * Makes the logged-in customer the Marketing Cloud contact (logout sets the contact key back to
 * " ", see BaseActivity.resetDataApp).
 */
object ModuleFactory {

    @JvmStatic
    fun configure(prefs: Prefs_?, gson: Gson?) {
        if (prefs == null || gson == null) return
        val customer = CustomerPreferences.getCustomer(prefs, gson) ?: return
        customer.uuid?.let { SalesForceConfig.updateContactKey(it) }
    }
}
