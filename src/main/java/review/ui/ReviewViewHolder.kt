/*
 * Holds one inflated review row and fills it from a ReviewDomain with the name, comment text, star
 * rating and formatted creation date, and sends row clicks to onClick.
 */
package review.ui

import androidx.recyclerview.widget.RecyclerView

import app.binding.RatingBinding
import app.util.DateUtils2

import talbetra.com.napps.pdp.domain.ReviewDomain

class ReviewViewHolder(
    val binding: RatingBinding,
    val onClick: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.rootView) {

    fun bindData(reviewDomain: ReviewDomain, position: Int) {
        binding.descriptionText.text = reviewDomain.name
        binding.reviewCountText.text = reviewDomain.comments
        binding.ratingBar.rating = reviewDomain.rating
        val formattedDate = DateUtils2.convertDate(reviewDomain.createdAt, "dd 'de' MMM 'de' yyyy")
        // Dots are removed from the formatted date, which is shown after a "| " separator.
        binding.ratingText.text = "| " + formattedDate?.replace(".", "")
        binding.rootView.setOnClickListener(ReviewClickListener(this, position))
    }
}
