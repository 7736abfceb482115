/*
 * Cart request body that pairs the item list with the same key, device and nullable user fields as
 * the product and search requests; source defaults to app.
 */
package talbetra.com.napps.network.api.model.request.chaordic

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChaordicCartRequest(
    @SerializedName("items") val items: List<ChaordicCartItem>,

    @SerializedName("apiKey") val apikey: String,
    @SerializedName("secretKey") val secretkey: String,
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("user") val user: ChaordicUser?,
    @SerializedName("source") val source: String = "app"
)
