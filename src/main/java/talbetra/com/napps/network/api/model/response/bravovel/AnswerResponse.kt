/*
 * Immutable holder for one answer; each field is nullable and may be absent.
 */
package talbetra.com.napps.network.api.model.response.bravovel

import androidx.annotation.Keep

@Keep
data class AnswerResponse(
    val id: String?,
    val code: Int?,
    val name: String?,
    val image: String?,
    val value: String?,
    val type: String?
)
