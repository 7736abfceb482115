/*
 * Carries one url read from the "url" key, which defaults to an empty string.
 */
package talbetra.com.napps.network.api.model.response.navigation

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NavigationResponse (
    @SerializedName("url")
    val url: String? = ""
)
