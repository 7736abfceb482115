/*
 * Serializable rating summary; review count and both float scores default to zero.
 */
package talbetra.com.napps.pdp.domain

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RatingDomain(
    val numberOfReviews: Int = 0,
    val stars: Float = 0f,
    val average: Float = 0f,
) : Serializable
