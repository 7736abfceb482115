/*
 * Shows a review's date container and fills the date text with the value reformatted by
 * DateUtils2, with every period removed; a null conversion leaves the text empty.
 */
package app.review.mapper

import android.view.View
import app.binding.ReviewItemBinding
import app.util.DateUtils2

class ReviewDateBinder(private val binding: ReviewItemBinding) : (String) -> Unit {

    override fun invoke(date: String) {
        binding.reviewAdapterDateContainer.visibility = View.VISIBLE
        binding.reviewAdapterDate.setText(
                DateUtils2.convertDate(date, "dd 'de' MMM 'de' yyyy")
                        ?.replace(".", "")
        )
    }

}
