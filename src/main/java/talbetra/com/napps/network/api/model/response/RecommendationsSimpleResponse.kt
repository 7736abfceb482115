/*
 * Wraps a nullable list of recommendations with a reference string.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep

@Keep
data class RecommendationsSimpleResponse(
    val recommendations: List<RecommendationSimpleResponse>?,
    val reference: String?
)
