/*
 * Holds a footer's three text parts, each defaulting to empty.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep

@Keep
data class Footer(
    val description: String = "",
    val highlighted: String = "",
    val disclaimer: String = ""
)
