/*
 * Pairs a nullable icon URL with a description for a review source.
 */
package talbetra.com.napps.network.api.model.response.review

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ReviewSource(
    val iconUrl: String?,
    val description: String?,
) : Serializable
