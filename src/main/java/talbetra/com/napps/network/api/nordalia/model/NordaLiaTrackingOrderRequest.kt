/*
 * Holds one tracked order: session, date, freight, total, order id and its NordaLiaTrackingItem
 * lines, mapped to JSON keys by annotation.
 */
package talbetra.com.napps.network.api.nordalia.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class NordaLiaTrackingOrderRequest(
    @SerializedName("anonymousConsumer") val UUID: String,
    @SerializedName("Session") val session: String,
    @SerializedName("Date") val date: String,
    @SerializedName("Freight") val freight: Double,
    @SerializedName("OrderId") val orderId: String,
    @SerializedName("Total") val total: Double,
    @SerializedName("Items") val items: List<NordaLiaTrackingItem>
) : Serializable
