/*
 * Holds one shipping quote that Gson parses from JSON; every field is nullable, and the minimum
 * delivery time accepts either of two key spellings.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming these fields, which Gson matches to JSON keys by name.
 */
@Keep
data class ShippingResponse(
    val sku: String?,
    val priceInCents: Int?,
    val deliveryTimeInDays: Int?,
    @SerializedName("minDeliveryTimeInDays", alternate = ["minDeliveryTimesInDays"])
    val minDeliveryTimesInDays: Int?,
    @SerializedName("maxDeliveryTimeInDays")
    val maxDeliveryTimesInDays: Int?,
    val deliveryDate: String?,
    val minDeliveryDate: String?,
    val type: String?,
    val sellerId: Int?,
    val maxDeliveryDate: String?,
    val deliveryStrategy: String?,
    val freeShipping: Boolean?,
    val shippingGroupId: String?,
    val serviceName: String?,
    val originalGateway: String?,
    val fulfilment: Boolean?,
    val fallback: Boolean?,
    val maxDeliveryTimeHH: Int?,
    val minDeliveryTimeHH: Int?
)
