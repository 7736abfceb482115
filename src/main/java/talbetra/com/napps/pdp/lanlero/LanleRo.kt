/*
 * Plain data holder whose fields each default to an empty string or zero.
 */
package talbetra.com.napps.pdp.lanlero

import androidx.annotation.Keep

@Keep
data class LanleRo(
    val label: String = "",
    val type: String = "",
    val unit: String = "",
    val amount: Int = 0,
)
