/*
 * One entry of the purchase request's items list, where Gson writes productFinalPrice under the
 * key price and productId under pid.
 */
package talbetra.com.napps.network.api.model.request.chaordic

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class TransactionItem(
    @SerializedName("pid")
    val productId: String,
    @SerializedName("sku")
    val productSku: String,
    @SerializedName("price")
    val productFinalPrice: Double,
    @SerializedName("quantity")
    val quantity: Int
)
