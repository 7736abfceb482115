/*
 * Holds one reviewer's entry: rating, comment, recommendation text and photos, each photo listed
 * as size variants.
 */
package br.com.talbetra.reviews.views.detail.domain.model

import androidx.annotation.Keep

@Keep
data class ReviewDescription(
    val ratting: Float,
    val comments: String,
    val name: String,
    val email: String,
    val sharedReviewId: String,
    val createdAt: String,
    val userRecommends: String,
    val photos: List<List<ImageReview>>
)
