/*
 * Describes one choice within a Survey. SerializedName pins each JSON key, so renaming a property
 * leaves parsing unchanged, and every property is nullable with a default.
 */
package talbetra.com.napps.network.api.model.response.review

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class Option(
    @SerializedName("description")
    val description: String? = "",
    @SerializedName("id")
    val id: String? = "",
    @SerializedName("userOption")
    val userOption: Boolean? = false,
    @SerializedName("weight")
    val weight: Int? = 0,
) : Serializable
