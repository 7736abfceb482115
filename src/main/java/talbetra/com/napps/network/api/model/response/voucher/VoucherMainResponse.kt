/*
 * Gson target for a voucher summary: two balance totals in cents and the voucher list. The list is
 * null, not empty, when the key is absent.
 */
package talbetra.com.napps.network.api.model.response.voucher

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VoucherMainResponse(
    @SerializedName("activeBalanceInCents") val activeBalanceInCents: Int?,
    @SerializedName("waitingActivationBalanceInCents") val waitingActivationBalanceInCents: Int?,
    @SerializedName("vouchers") val vouchers: List<VoucherResponse>?
)
