/*
 * Maps network review responses into domain models, turning most nullable text fields into empty
 * strings so later code can read them without null checks.
 */
@file:JvmName("ReviewsRepositoryKt")

package br.com.talbetra.reviews.views.detail.data

import br.com.talbetra.reviews.views.detail.domain.model.ImageReview
import br.com.talbetra.reviews.views.detail.domain.model.ReviewDescription
import br.com.talbetra.reviews.views.detail.domain.model.Reviews

import talbetra.com.napps.network.api.model.response.review.Review
import talbetra.com.napps.network.api.model.response.review.ReviewsDetail

/**
 * Copies the rating summary as it is and maps every entry of reviews, in order, with
 * Review.transformTo; a null sku becomes an empty string.
 */
fun ReviewsDetail.transformTo() = Reviews(
    productCode = sku.orEmpty(),
    percentRecommended = percentRecommended,
    average = rating.average,
    numberOfReviews = rating.numberOfReviews,
    starts = rating.stars,
    description = reviews.map { it.transformTo() }
)

/**
 * The photos result is a list of lists: for photos [a, b] it becomes [[ORIGINAL a, SQUARE_150 a],
 * [ORIGINAL b, SQUARE_150 b]], and a null photos list becomes an empty list.
 */
fun Review.transformTo() = ReviewDescription(
    ratting = rating,
    comments = comments.orEmpty(),
    name = name.orEmpty(),
    email = email.orEmpty(),
    sharedReviewId = sharedReviewId,
    createdAt = createdAt.orEmpty(),
    userRecommends = userRecommendsLabel.orEmpty(),
    // Each photo comes as one URL, which serves as both its original and its square size.
    photos = photos?.map { url -> listOf(url.transformTo("ORIGINAL"), url.transformTo("SQUARE_150")) } ?: arrayListOf()
)

/**
 * Wraps the receiver URL with the given type label and does not check or change the URL.
 */
fun String.transformTo(type: String) = ImageReview(
    type = type,
    urlImage = this
)
