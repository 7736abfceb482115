/*
 * One cart entry, with its product id and SKU sent under the JSON keys pid and sku.
 */
package talbetra.com.napps.network.api.model.request.chaordic

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChaordicCartItem (
    @SerializedName("pid") val productId : String,
    @SerializedName("sku") val productSku : String
)
