/*
 * Carries the strings and string lists Gson reads from six JSON keys; a whole field, or any single
 * list entry, can come back null.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ImagesResponse(

    @SerializedName("window")
    val window: String?,

    @SerializedName("showcase")
    val showcase: String?,

    @SerializedName("thumbs")
    val thumbs: List<String?>?,

    @SerializedName("zooms")
    val zooms: List<String?>?,

    @SerializedName("details")
    val details: List<String?>?,

    @SerializedName("enlargements")
    val enlargements: List<String?>?,
)
