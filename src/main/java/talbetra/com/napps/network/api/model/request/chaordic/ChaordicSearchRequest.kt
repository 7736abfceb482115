/*
 * Search request body pointing at a search by searchId, with the keys, device id and a nullable
 * user as in the cart and product requests; source defaults to app.
 */
package talbetra.com.napps.network.api.model.request.chaordic

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChaordicSearchRequest(
    // Authentication part
    @SerializedName("apiKey") val apikey: String,
    @SerializedName("secretKey") val secretkey: String,

    @SerializedName("searchId") val searchId: String,
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("user") val user: ChaordicUser?,
    @SerializedName("source") val source: String = "app"
)
