/*
 * Holds a department id and name read from JSON; either may be null.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DepartmentResponse(
	@SerializedName("id")
	val id: String?,
	@SerializedName("name")
	val name: String?
)
