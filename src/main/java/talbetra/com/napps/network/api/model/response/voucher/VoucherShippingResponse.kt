package talbetra.com.napps.network.api.model.response.voucher

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Kept so code shrinking does not strip the fields Gson fills reflectively.
 */
@Keep
data class VoucherShippingResponse(

    @SerializedName("deliveryId")
    val deliveryId: Int?,

    @SerializedName("orderId")
    val orderId: OrderIdResponse?
)
