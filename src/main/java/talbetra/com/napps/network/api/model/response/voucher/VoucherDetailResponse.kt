/*
 * Gson target for one voucher's full detail, with shipping data nested as a
 * VoucherShippingResponse. Every field is nullable, so a reply missing any key still parses and
 * that field stays null.
 */
package talbetra.com.napps.network.api.model.response.voucher

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Amounts are whole cents held as Int, so 1999 stands for 19.99. Dates stay as raw strings, so
 * callers parse them.
 */
@Keep
data class VoucherDetailResponse(
    @SerializedName("createReason") val createReason: String?,
    @SerializedName("createdDate") val createdDate: String?,
    @SerializedName("descriptionReason") val descriptionReason: String?,
    @SerializedName("expirationDate") val expirationDate: String?,
    @SerializedName("id") val id: Int?,
    @SerializedName("paymentId") val paymentId: Int?,
    @SerializedName("shipping") val shipping: VoucherShippingResponse?,
    @SerializedName("type") val type: String?,
    @SerializedName("valueInCents") val valueInCents: Int?,
    @SerializedName("voucherBalanceInCents") val voucherBalanceInCents: Int?,
    @SerializedName("voucherStatus") val voucherStatus: String?
)
