/*
 * Holds the text properties of a preference type; each may be null.
 */
package talbetra.com.napps.network.api.model.response.bravovel

import androidx.annotation.Keep

@Keep
data class PreferenceTypePropertiesResponse(
    val description: String?,
    val title: String?,
    val label: String?
)
