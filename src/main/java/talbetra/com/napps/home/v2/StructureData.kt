/*
 * Plain data record of string attributes, all defaulting to empty, and an optional position that
 * stays null when absent.
 */
package talbetra.com.napps.home.v2

import androidx.annotation.Keep

@Keep
data class StructureData(
    val platform: String = "",
    val type: String = "",
    val group: String = "",
    val campaign: String = "",
    val idBanner: String = "",
    val position: Int? = null
)
