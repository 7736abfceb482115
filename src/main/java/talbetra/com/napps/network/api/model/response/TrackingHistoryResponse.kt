/*
 * One tracking event, mapped by Gson from the JSON keys date and type.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TrackingHistoryResponse(
    @SerializedName("date") val date: String?,
    @SerializedName("type") val type: String?
)
