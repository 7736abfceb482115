/*
 * A voucher's code and its value in integer cents, both nullable, mapped by Gson from matching
 * keys.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VoucherResponse(
    @SerializedName("code") val code: String?,
    @SerializedName("valueInCents") val valueInCents: Int?
)
