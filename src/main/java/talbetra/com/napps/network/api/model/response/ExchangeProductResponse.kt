/*
 * Holds one product in an exchange as read from JSON, with its prices stored as whole cents.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Only trackingURL is declared non-nullable.
 */
@Keep
data class ExchangeProductResponse(
    @SerializedName("sku")
    val sku: SkuResponse?,
    @SerializedName("quantity")
    val quantity: Int?,
    @SerializedName("priceInCents")
    val priceInCents: Int?,
    @SerializedName("netPriceInCents")
    val netPriceInCents: Int?,
    @SerializedName("trackingURL")
    val trackingURL: String
)
