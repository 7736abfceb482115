@file:JvmName("ReviewsRepositoryKt")

package br.com.talbetra.reviews.views.detail.data

import br.com.talbetra.reviews.views.detail.domain.model.ImageReview
import br.com.talbetra.reviews.views.detail.domain.model.ReviewDescription
import br.com.talbetra.reviews.views.detail.domain.model.Reviews

import talbetra.com.napps.network.api.model.response.review.Review
import talbetra.com.napps.network.api.model.response.review.ReviewPhoto
import talbetra.com.napps.network.api.model.response.review.ReviewsDetail

/**
 * A null sku becomes an empty string; rating values and the reviews list are taken as they arrive.
 */
fun ReviewsDetail.transformTo() = Reviews(
    codeProduct = sku.orEmpty(),
    areRecommended = percentRecommended,
    startsDistribution = rating.average,
    quantity = rating.numberOfReviews,
    stars = rating.stars,
    reviews = reviews.map { it.transformTo() }
)

/**
 * Null text fields become empty strings; null photos become an empty list, while each inner photo
 * list keeps its grouping.
 */
fun Review.transformTo() = ReviewDescription(
    rating = rating,
    commnet = comments.orEmpty(),
    name = name.orEmpty(),
    email = email.orEmpty(),
    sharedReviewId = sharedReviewId,
    createdAt = createdAt.orEmpty(),
    userRecommendsLabel = userRecommendsLabel.orEmpty(),
    photos = photos?.map { images -> images.map { image -> image.transformTo() } } ?: arrayListOf()
)

fun ReviewPhoto.transformTo() = ImageReview(
    type = type,
    href = href
)
