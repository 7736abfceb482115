/*
 * Maps a selected review type title to a ReviewFilter. On a match, it empties the adapter, resets
 * paging to page one and asks the presenter for comments with that filter.
 */
package app.review.mapper

import talbetra.com.napps.review.presentation.ReviewsActivity
import reviewfilter.ReviewFilter

class ReviewTypeSelectedHandler(private val activity: ReviewsActivity) : (String) -> Unit {

    override fun invoke(type: String) {
        // A title absent from byTitle yields null, so the selection is ignored and the current
        // list stays as it is.
        reviewFilter(type)?.also(::reloadReviews)
    }

    private fun reviewFilter(type: String) = ReviewFilter.byTitle[type]

    // Starts over from the first page with the selected filter
    private fun reloadReviews(reviewFilter: ReviewFilter) {
        val adapter = activity.adapter
        adapter.reviews.clear()
        adapter.notifyDataSetChanged()
        activity.scrollListener.currentPage = 1
        activity.presenter.filterComments(activity.productCode, activity.pageSize, activity.reviewType, reviewFilter)
    }
}
