/*
 * Holds a color's code, label, primary name and primary hex as strings, all empty by default.
 */
package talbetra.com.napps.pdp.domain

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ColorDomain(
    val code: String = "",
    val label: String = "",
    val primaryName: String = "",
    val primaryHex: String = ""
) : Serializable
