/*
 * Handles a click on a review's report action. A logged-in user goes straight to the activity's
 * report-review screen. Anyone else is sent to the login screen through loginLauncher, with the
 * review ID, product code, product name and source name carried along as intent extras.
 */
package app.review.mapper

import android.view.View
import talbetra.com.napps.login.ChooseLoginActivity_
import talbetra.com.napps.belvatia.presentation.BelvaTiaActivity

class BelvaTiaClickListener(
        private val activity: BelvaTiaActivity,
        private val reviewId: String?,
        private val productCode: String,
        private val productName: String,
        private val sourceName: String
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (activity.isLoggedIn.value) {
            activity.openReportReview(reviewId, productCode, productName, sourceName)
        } else {
            // ask for login first, passing the review data along
            val intent = ChooseLoginActivity_.ChooseLoginActivityBuilder(activity).get()
            // reviewId may be null; the extra is still put under its key.
            intent.putExtra("REVIEW_ID_EXTRA", reviewId)
            intent.putExtra("PRODUCT_CODE_EXTRA", productCode)
            intent.putExtra("PRODUCT_NAME_EXTRA", productName)
            intent.putExtra("REVIEW_SOURCE_EXTRA", sourceName)
            activity.loginLauncher.launch(intent, null)
        }
    }
}
