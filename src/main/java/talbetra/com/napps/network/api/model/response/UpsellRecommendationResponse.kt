/*
 * Pairs a nullable list of recommendations with a nullable list of reference strings.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep

@Keep
data class UpsellRecommendationResponse(
    val recommendations: List<RecommendationSimpleResponse>?,
    val reference: List<String>?
)
