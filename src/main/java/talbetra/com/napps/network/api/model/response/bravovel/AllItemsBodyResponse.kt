/*
 * Pairs one preference type with its preferences list; both may be null.
 */
package talbetra.com.napps.network.api.model.response.bravovel

import androidx.annotation.Keep

@Keep
data class AllItemsBodyResponse(
    val preferenceType: PreferenceTypeResponse?,
    val preferences: List<PreferencesResponse>?
)
