/*
 * A voltage option as a code and label pair, read by Gson from the same-named keys.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VoltageResponse(
    @SerializedName("code") val code: String?,
    @SerializedName("label") val label: String?
)
