/*
 * A smaller colour reply with only primary hex and name; unlike Color, it is not Serializable, so
 * it cannot go through Java serialization.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ColorResponse(
	@SerializedName("code")
	val code: String?,

	@SerializedName("label")
	val label: String?,

	@SerializedName("primaryName")
	val primaryName: String?,

	@SerializedName("primaryHex")
	val primaryHex: String?
)
