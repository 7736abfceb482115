/*
 * Holds a flavor's code, label, primary name and primary hex, matching ColorDomain field for
 * field.
 */
package talbetra.com.napps.pdp.domain

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class FlavorDomain(
    val code: String = "",
    val label: String = "",
    val primaryName: String = "",
    val primaryHex: String = ""
) : Serializable
