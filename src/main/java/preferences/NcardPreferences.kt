@file:JvmName("NcardPreferences")

package preferences

import app.util.CustomerPreferences
import com.google.gson.Gson
import talbetra.com.napps.model.database.Prefs_

/**
 * Whether the store config saved in these preferences has the nCard pre-approval toggle
 * (toggle.android.nCardPreApproved) enabled. No saved config, or no such toggle, reads as false.
 */
fun Prefs_.isNcardPreApproved(): Boolean =
    CustomerPreferences.getStoreConfig(this, Gson())?.configuration?.app?.toggle?.toggleAndroid
        ?.getnCardPreApproved()?.isEnabled == true
