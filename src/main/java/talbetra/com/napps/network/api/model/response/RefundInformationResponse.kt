/*
 * Describes refund details, each field bound to its JSON key by SerializedName.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep retains field names needed for reflective parsing.
 */
@Keep
data class RefundInformationResponse(
    @SerializedName("refundOption")
    val refundOption: String?,

    @SerializedName("thirdPartyAccount")
    val thirdPartyAccount: Boolean?,

    @SerializedName("valueInCents")
    val valueInCents: Int?
)
