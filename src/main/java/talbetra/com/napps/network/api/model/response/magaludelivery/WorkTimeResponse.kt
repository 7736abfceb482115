/*
 * Holds one opening and closing time pair as nullable strings.
 */
package talbetra.com.napps.network.api.model.response.magaludelivery

import androidx.annotation.Keep

@Keep
data class WorkTimeResponse(
    val closing: String?,
    val opening: String?
)
