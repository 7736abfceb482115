/*
 * Gson target for a product id plus accessory and shoe flags. Every parameter has a default, so
 * Kotlin emits a no-argument constructor and any omitted JSON key keeps its default.
 */
package talbetra.com.napps.network.api.model.response.virtualdressingroom

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VirtualDressingRoomProductExistResponse(
    @SerializedName("id")
    val productId: String = "",
    @SerializedName("accessory")
    val accessory: Boolean = false,
    @SerializedName("shoe")
    val shoe: Boolean = false
)
