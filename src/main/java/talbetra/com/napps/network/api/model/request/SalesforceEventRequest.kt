/*
 * Pairs two string-to-string maps, named values and keys, for one event.
 */
package talbetra.com.napps.network.api.model.request

import androidx.annotation.Keep

@Keep
data class SalesforceEventRequest(
    val values: Map<String, String>,
    val keys: Map<String, String>
)
