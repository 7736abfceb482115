/*
 * Review summary for one product code: counts, recommended percentage, two float scores and the
 * individual reviews.
 */
package talbetra.com.napps.review.domain.model

import androidx.annotation.Keep

@Keep
data class Reviews(
    val productCode: String,
    val percentRecommended: Int,
    val numberOfReviews: Int,
    val starts: Float,
    val average: Float,
    val description: List<ReviewDescription>
)
