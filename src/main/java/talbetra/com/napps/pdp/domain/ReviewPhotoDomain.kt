/*
 * Pairs a photo's type with its href as a serializable value.
 */
package talbetra.com.napps.pdp.domain

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ReviewPhotoDomain(
    val type: String = "",
    val href: String = ""
) : Serializable
