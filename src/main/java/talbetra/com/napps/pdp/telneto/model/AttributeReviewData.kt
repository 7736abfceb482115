/*
 * Pairs a recommend percentage with attribute ratings, kept intact by @Keep.
 */
package talbetra.com.napps.pdp.telneto.model

import androidx.annotation.Keep

@Keep
data class AttributeReviewData(
    val usersRecommendPercent: Int,
    val attributesRatings: List<TelneTo>
)
