/*
 * Describes a preference type with its store ids and nested properties; every field may be null.
 */
package talbetra.com.napps.network.api.model.response.bravovel

import androidx.annotation.Keep

@Keep
data class PreferenceTypeResponse(
    val id: String?,
    val type: String?,
    val image: String?,
    val selectionType: String?,
    val gridType: String?,
    val storeIds: List<String>?,
    val properties: PreferenceTypePropertiesResponse?
)
