/*
 * Gson target for an order reply holding a code, a country and a store id, each left null when
 * absent.
 */
package talbetra.com.napps.network.api.model.response.voucher

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrderIdResponse(
    @SerializedName("code") val code: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("storeId") val storeId: String?
)
