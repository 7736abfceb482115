/*
 * Declares the presenter contract for the reviews screen, covering filtering, reloading, paging,
 * details and availability. Most calls take the product code, page size and review type.
 */
package app.review.mapper

import reviewfilter.ReviewFilter
import app.reviews.ReviewViewModel
import br.com.talbetra.reviews.views.ReviewsType

interface ReviewsContract {
  interface Presenter {
    /**
     * Takes the same arguments as reloadReviews; here the two differ only in name.
     */
    fun filterComments(productCode: String, pageSize: Int,
                    reviewType: ReviewsType, filter: ReviewFilter)
    /**
     * Loads one further page; unlike filterComments and reloadReviews, it takes no filter argument.
     */
    fun loadReviewsPage(productCode: String, pageSize: Int, page: Int, reviewType: ReviewsType)
    /**
     * The review parameter may be null.
     */
    fun showReviewDetails(review: ReviewViewModel?)
    fun getAvailableReviews(productCode: String)
    fun hasMoreReviews(): Boolean
    fun reloadReviews(productCode: String, pageSize: Int,
                      reviewType: ReviewsType, filter: ReviewFilter)
    fun clearReviews()
  }
}
