/*
 * Maps a domain Reviews into a ReviewViewModel, copying the summary fields and converting each
 * description entry, in order, to a ReviewDescriptionViewModel.
 */
package app.review.mapper

import app.reviews.ReviewDescriptionViewModel
import app.reviews.ReviewViewModel
import talbetra.com.napps.review.domain.model.Reviews

fun Reviews.toReviewsModel() = ReviewViewModel(
    productCode,
    average,
    numberOfReviews,
    starts,
    description.map {
        // Comments lose only the exact "<em>(" and ")</em>" sequences, so "<em>(Great)</em> fit"
        // becomes "Great fit".
        ReviewDescriptionViewModel(
            it.reviewId,
            it.userRecommends,
            it.name,
            it.ratting,
            it.comments
                .replace("<em>(", "")
                .replace(")</em>", ""),
            it.photos,
            it.createdAt,
            it.source,
            it.sourceName
        )
    }
)
