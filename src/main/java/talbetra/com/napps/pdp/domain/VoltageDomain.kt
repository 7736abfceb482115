/*
 * Serializable code and label pair, both defaulting to empty strings.
 */
package talbetra.com.napps.pdp.domain

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class VoltageDomain(
    val code: String = "",
    val label: String = ""
): Serializable
