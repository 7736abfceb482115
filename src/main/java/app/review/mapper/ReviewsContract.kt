package app.review.mapper

import reviewfilter.ReviewFilter
import app.reviews.ReviewViewModel
import reviewtype.ReviewType

interface ReviewsContract {
    fun loadReviews(productCode: String, pageSize: Int,
                    reviewType: ReviewType, filter: ReviewFilter)
    /**
     * Loads one further page; unlike loadReviews and reloadReviews, it takes no filter argument.
     */
    fun loadReviewsPage(productCode: String, pageSize: Int, page: Int, reviewType: ReviewType)
    fun showReviewDetails(review: ReviewViewModel?)
    fun showError(error: String)
    fun hasMoreReviews(): Boolean
    fun reloadReviews(productCode: String, pageSize: Int,
                      reviewType: ReviewType, filter: ReviewFilter)
    fun clearReviews()
}
