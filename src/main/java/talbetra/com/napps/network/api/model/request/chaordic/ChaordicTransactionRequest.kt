/*
 * Describes a purchase as a Gson-serialized request body, carrying the order id, its items, the
 * key credentials and the device id.
 */
package talbetra.com.napps.network.api.model.request.chaordic

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * The source field defaults to "app" unless a caller passes another value, and user may be null.
 */
@Keep
data class ChaordicTransactionRequest(
    @SerializedName("id")
    val purchaseId: String,
    @SerializedName("items")
    val items: List<TransactionItem>,
    @SerializedName("apiKey")
    val apikey: String,
    @SerializedName("secretKey")
    val secretkey: String,
    @SerializedName("deviceId")
    val deviceId: String,
    @SerializedName("user")
    val user: ChaordicUser?,
    @SerializedName("source")
    val source: String = "app",
)
