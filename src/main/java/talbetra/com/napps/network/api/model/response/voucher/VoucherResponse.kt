/*
 * Gson target for one entry of the vouchers list carried by VoucherMainResponse. All fields are
 * nullable.
 */
package talbetra.com.napps.network.api.model.response.voucher

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VoucherResponse(
    val id: Long?,
    @SerializedName("balanceAmountInCents") val balanceAmountInCents: Int?,
    @SerializedName("code") val code: String?,
    @SerializedName("createReason") val createReason: String?,
    @SerializedName("createdDate") val createdDate: String?,
    @SerializedName("descriptionReason") val descriptionReason: String?,
    @SerializedName("expirationDate") val expirationDate: String?,
    @SerializedName("rmaProcess") val rmaProcess: String?,
    @SerializedName("status") val status: String?
)
