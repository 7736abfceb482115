/*
 * Holds a response's image strings, some single and some listed.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class Images(
    var details: List<String>?,
    val showcase: String?,
    val thumbs: List<String>?,
    val window: String?,
    val zooms: List<String>?,
    @SerializedName("default")
    val defaultImage: String
) : Serializable
