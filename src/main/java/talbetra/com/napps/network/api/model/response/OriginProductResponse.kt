/*
 * Describes one ordered item: its SKU, quantity and prices kept as integer cents, which avoids
 * floating-point rounding; keys missing from the JSON come back null.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class OriginProductResponse(
    @SerializedName("sku")
    val sku: SkuResponse?,
    @SerializedName("quantity")
    val quantity: Int?,
    @SerializedName("priceInCents")
    val priceInCents: Int?,
    @SerializedName("netPriceInCents")
    val netPriceInCents: Int?,
    @SerializedName("trackingURL")
    val trackingURL: String?
)
