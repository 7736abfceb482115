/*
 * Brand id and name, both nullable, read from the JSON keys "id" and "name".
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BrandResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
)
