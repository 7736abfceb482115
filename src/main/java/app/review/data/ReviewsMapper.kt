/*
 * Maps the network reviews response to the domain Reviews model, replacing missing strings with
 * empty strings and a missing photo list with an empty list.
 */
package app.review.data

import talbetra.com.napps.network.api.model.response.review.ReviewsDetail
import talbetra.com.napps.review.domain.model.ReviewDescription
import talbetra.com.napps.review.domain.model.Reviews

fun ReviewsDetail.toReviews(): Reviews {
    return Reviews(
        productCode = sku ?: "",
        description = reviews.map { review ->
            ReviewDescription(
                reviewId = review.reviewId,
                ratting = review.rating,
                comments = review.comments ?: "",
                name = review.name ?: "",
                email = review.email ?: "",
                sharedReviewId = review.sharedReviewId ?: "",
                createdAt = review.createdAt ?: "",
                userRecommends = review.isUserRecommends,
                photos = review.photos ?: emptyList(),
                sourceName = review.source,
            )
        },
        average = rating.average,
        numberOfReviews = rating.numberOfReviews,
        starts = rating.stars,
        percentRecommended = percentRecommended,
    )
}
