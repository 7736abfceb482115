/*
 * One line item of a tracked order; Gson reads and writes each property under the capitalised JSON
 * key its annotation names.
 */
package talbetra.com.napps.network.api.nordalia.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class NordaLiaTrackingItem(
    @SerializedName("Name") val name: String,
    @SerializedName("ProductId") val productId: String,
    @SerializedName("Quantity") val quantity: Int,
    @SerializedName("SKU") val sku: String
) : Serializable
