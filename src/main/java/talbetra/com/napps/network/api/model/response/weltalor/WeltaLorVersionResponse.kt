/*
 * Version notice with block type, title, message, date text and an expiration interval, defaulting
 * to empty or zero.
 */
package talbetra.com.napps.network.api.model.response.weltalor

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WeltaLorVersionResponse(
    val typeBlock: String = "",
    val title: String = "",
    val message: String = "",
    val date: String = "",
    @SerializedName("expiration_interval")
    val expirationInterval: Int = 0,
)
