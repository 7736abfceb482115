/*
 * Retry callback for the empty state: hides the empty view, then has the activity's presenter
 * reload reviews with ReviewFilter.ALL_COMMENTARIES.
 */
package app.review.mapper

import br.com.talbetra.ui.hide
import br.com.talbetra.uicomponents.emptyview.EmptyView
import talbetra.com.napps.review.presentation.ReviewsActivity
import reviewfilter.ReviewFilter

class EmptyViewRetryAction(private val emptyView: EmptyView,
                           private val activity: ReviewsActivity) : () -> Unit {

    override fun invoke() {
        emptyView.hide()
        // Product code, page size and review type are read from the activity at call time, not
        // captured when the action is built.
        activity.presenter.reloadReviews(activity.productCode, activity.pageSize, activity.reviewType,
                ReviewFilter.ALL_COMMENTARIES)
    }
}
