/*
 * One review entry with a rating, comment, author name, email and creation date as a string. The
 * ids, recommendation flag and source are nullable. Photos is the only field that can be
 * reassigned.
 */
package talbetra.com.napps.review.domain.model

import androidx.annotation.Keep
import talbetra.com.napps.network.api.model.response.review.ReviewSource

@Keep
data class ReviewDescription(
    val reviewId: String?,
    val ratting: Float,
    val comments: String,
    val name: String,
    val email: String,
    val sharedReviewId: String?,
    val createdAt: String,
    val userRecommends: Boolean?,
    var photos: List<String>,
    val source: ReviewSource? = null,
    val sourceName: String? = null
) {
}
