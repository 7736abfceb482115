/*
 * A code and label pair read by Gson, with its keys named explicitly and no Serializable support.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SizeResponse(
    @SerializedName("code") val code: String?,
    @SerializedName("label") val label: String?
)
