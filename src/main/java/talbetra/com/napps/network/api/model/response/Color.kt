/*
 * Describes a colour with primary and secondary hex/name pairs; without @SerializedName, JSON keys
 * must match property names exactly.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Color(
    val code: String?,
    val label: String?,
    val primaryHex: String?,
    val primaryName: String?,
    val secondaryHex: String?,
    val secondaryName: String?
) : Serializable
