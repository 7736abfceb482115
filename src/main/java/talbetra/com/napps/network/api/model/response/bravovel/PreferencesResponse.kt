/*
 * Holds one preference: the same fields as AnswerResponse plus storeIds, all nullable.
 */
package talbetra.com.napps.network.api.model.response.bravovel

import androidx.annotation.Keep

@Keep
data class PreferencesResponse(
    val id: String?,
    val code: Int?,
    val name: String?,
    val image: String?,
    val value: String?,
    val type: String?,
    val storeIds: List<String>?
)
