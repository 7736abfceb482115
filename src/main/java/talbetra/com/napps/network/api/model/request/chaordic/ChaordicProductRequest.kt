/*
 * Product request body naming one product by pid and sku, followed by the keys, device id and an
 * optional user; source stays app unless a caller passes another value.
 */
package talbetra.com.napps.network.api.model.request.chaordic

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChaordicProductRequest(
    @SerializedName("pid") val productId: String,
    @SerializedName("sku") val sku: String,
    // Authentication part
    @SerializedName("apiKey") val apikey: String,
    @SerializedName("secretKey") val secretkey: String,
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("user") val user: ChaordicUser?,
    @SerializedName("source") val source: String = "app"
)
