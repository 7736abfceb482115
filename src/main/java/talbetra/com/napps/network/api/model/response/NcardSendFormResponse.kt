/*
 * Holds the send-form reply; without @SerializedName, Gson matches JSON keys to these property
 * names exactly.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep

@Keep
data class NcardSendFormResponse(
    val approvedValue: Int?,
    val buyingIndicator: String?,
    val dueDay: Int?,
    val preOrder: PreOrder?,
    val products: List<Any>?,
    val proposalNumber: Int?,
    val status: String?,
    val statusCode: Int?
)
