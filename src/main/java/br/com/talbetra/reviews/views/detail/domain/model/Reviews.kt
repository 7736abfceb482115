/*
 * Holds a page of reviews for one product code plus aggregate rating, count and recommendation
 * percentage.
 */
package br.com.talbetra.reviews.views.detail.domain.model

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
