/*
 * A typed preference for one storeId, carrying a list of values.
 */
package talbetra.com.napps.network.api.model.response.softlogin

import androidx.annotation.Keep

@Keep
data class Preference(
    val storeId :String?,
    val type :String?,
    val values :List<String>?
)
