/*
 * Holds display data for one review, with each image stored as a pair of strings.
 */
package br.com.talbetra.reviews.views.detail.domain

data class ReviewDescriptionViewModel(
    val recommend: UserRecommends,
    val name: String,
    val rating: Float,
    val comment: String,
    val images: List<Pair<String, String>>
)
