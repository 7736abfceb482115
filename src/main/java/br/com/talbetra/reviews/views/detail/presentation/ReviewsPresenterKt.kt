/*
 * Maps the domain review models to the presenter's view models. It strips comment markup, turns
 * the recommend text into an enum and pairs each photo's large and small URLs.
 */
@file:JvmName("ReviewsPresenterKt")

package br.com.talbetra.reviews.views.detail.presentation

import br.com.talbetra.reviews.views.detail.domain.ReviewDescriptionViewModel
import br.com.talbetra.reviews.views.detail.domain.ReviewViewModel
import br.com.talbetra.reviews.views.detail.domain.UserRecommends
import br.com.talbetra.reviews.views.detail.domain.model.ImageReview
import br.com.talbetra.reviews.views.detail.domain.model.ReviewDescription
import br.com.talbetra.reviews.views.detail.domain.model.Reviews

internal const val FIRST_PAGE = 1

internal fun Reviews.transformTo() = ReviewViewModel(
    rating = average,
    quantity = numberOfReviews,
    starts = starts,
    reviews = description.map { it.transformTo() }
)

/**
 * Removes only the literal "<em>(" and ")</em>" sequences, so "<em>(great)</em> fit" becomes
 * "great fit".
 */
internal fun ReviewDescription.transformTo() = ReviewDescriptionViewModel(
    recommend = this.userRecommends.parseUserRecommends(),
    name = name,
    rating = ratting,
    comment = comments.replace("<em>(", "").replace(")</em>", ""),
    images = photos.map(List<ImageReview>::transformTo)
)

/**
 * Case-sensitive: only exact "yes" or "no" match, so "Yes" or "" gives WITHOUT_RECOMMENTION.
 */
fun String.parseUserRecommends() = when (this) {
    "yes" -> UserRecommends.RECOMMENDED
    "no" -> UserRecommends.NO_RECOMMEND
    else -> UserRecommends.WITHOUT_RECOMMENTION
}

fun List<ImageReview>.transformTo(): Pair<String, String> {
    // first throws NoSuchElementException if a photo lacks either variant, which the presenter
    // turns into ViewState.Error.
    val urlHigh = first { "ORIGINAL".equals(it.type) }.urlImage
    val urlLow = first { "SQUARE_150".equals(it.type) }.urlImage

    return Pair(urlHigh, urlLow)
}
