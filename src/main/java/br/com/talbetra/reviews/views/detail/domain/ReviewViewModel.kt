/*
 * Holds the summary figures for a review list together with its entries.
 */
package br.com.talbetra.reviews.views.detail.domain

data class ReviewViewModel(
    val rating: Float,
    val quantity: Int,
    val starts: Float,
    val reviews: List<ReviewDescriptionViewModel>
)
