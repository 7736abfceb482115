/*
 * Pairs a brand id with its name, both defaulting to empty strings.
 */
package talbetra.com.napps.pdp.domain

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class BrandDomain(
    val id: String = "",
    val name: String = ""
) : Serializable
