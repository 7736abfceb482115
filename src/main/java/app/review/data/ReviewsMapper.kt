package app.review.data

import talbetra.com.napps.network.api.model.response.review.ReviewsDetail
import talbetra.com.napps.review.domain.model.ReviewDescription
import talbetra.com.napps.review.domain.model.Reviews

/**
 * Null strings become empty strings and null photos an empty list, so these domain fields never
 * hold null.
 */
fun ReviewsDetail.toReviews(): Reviews {
    return Reviews(
        sku = sku ?: "",
        reviews = reviews.map { review ->
            ReviewDescription(
                reviewId = review.reviewId,
                rating = review.rating,
                comments = review.comments ?: "",
                name = review.name ?: "",
                email = review.email ?: "",
                sharedReviewId = review.sharedReviewId ?: "",
                createdAt = review.createdAt ?: "",
                isUserRecommends = review.isUserRecommends,
                photos = review.photos ?: emptyList(),
                source = review.source,
            )
        },
        average = rating.average,
        total = rating.numberOfReviews,
        stars = rating.stars,
        percentRecommended = percentRecommended,
    )
}
