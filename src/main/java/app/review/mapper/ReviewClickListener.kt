/*
 * On a click of the report options button, inflates the report popup and shows it as a focusable
 * dropdown anchored to that button. It then installs a ReportPopupTouchListener, so a touch on the
 * popup closes it and forwards the review to the holder's listener. A new popup is built on every
 * click.
 */
package app.review.mapper

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import app.binding.ReviewItemBinding
import app.reviews.ReviewDescriptionViewModel
import com.shoestock.R

class ReviewClickListener(
        private val reviewHolder: ReviewAdapter.ReviewViewHolder,
        private val binding: ReviewItemBinding,
        private val viewModel: ReviewDescriptionViewModel,
        private val productCode: String,
        private val productName: String
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val layoutInflater =
                reviewHolder.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with a null parent, so the layout root's own layout params are dropped; the
        // PopupWindow sizes the view with WRAP_CONTENT instead.
        val popupView = layoutInflater.inflate(R.layout.report_review_popup, null)

        // create the popup window
        val width = LinearLayout.LayoutParams.WRAP_CONTENT
        val height = LinearLayout.LayoutParams.WRAP_CONTENT
        val focusable = true // lets taps outside the popup also dismiss it
        val popupWindow = PopupWindow(popupView, width, height, focusable)
        popupWindow.elevation = 20F

        // show the popup window
        popupWindow.showAsDropDown(binding.reportReviewOptionsButton)

        // dismiss the popup window when touched
        popupView.setOnTouchListener(
                ReportPopupTouchListener(popupWindow, reviewHolder, viewModel, productCode, productName)
        )
    }
}
