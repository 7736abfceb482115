/*
 * Pairs a string id with a string value, both defaulting to empty.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep

@Keep
data class FormDataValue(
    val id: String = "",
    val value: String = ""
)
