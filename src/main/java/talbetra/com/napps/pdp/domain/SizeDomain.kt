/*
 * Pairs a size code with its label in one Serializable value.
 */
package talbetra.com.napps.pdp.domain

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SizeDomain(
    val code: String = "",
    val label: String = ""
) : Serializable
