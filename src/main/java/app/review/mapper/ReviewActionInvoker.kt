/*
 * Binds the review and product data into the holder's action, so that ImageScrollView.loadImages
 * can report just a position.
 */
package app.review.mapper

import app.reviews.ReviewDescriptionViewModel

class ReviewActionInvoker(
        private val holder: ReviewAdapter.ReviewViewHolder,
        private val viewModel: ReviewDescriptionViewModel,
        private val productCode: String,
        private val productName: String
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        holder.action(position, viewModel, productCode, productName)
    }

}
