/*
 * Dismisses the report popup on any touch and passes the review's ID, product code, product name
 * and source to the holder's listener, with empty strings in place of a null ID or source.
 * Returning true consumes the touch.
 */
package app.review.mapper

import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import app.reviews.ReviewDescriptionViewModel

class ReportPopupTouchListener(
        private val popup: PopupWindow,
        private val reviewHolder: ReviewAdapter.ReviewViewHolder,
        private val viewModel: ReviewDescriptionViewModel,
        private val productCode: String,
        private val productName: String
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        popup.dismiss()
        reviewHolder.listener(
                viewModel.reviewId ?: "",
                productCode,
                productName,
                viewModel.sourceName ?: ""
        )
        return true
    }
}
