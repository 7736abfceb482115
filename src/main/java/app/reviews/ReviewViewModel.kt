/*
 * Reviews for one product code: rating values, a count and the review list.
 */
package app.reviews

data class ReviewViewModel(
    val productCode: String,
    val rating: Float,
    val quantity: Int,
    val starts: Float,
    val reviews: List<ReviewDescriptionViewModel>,
)
