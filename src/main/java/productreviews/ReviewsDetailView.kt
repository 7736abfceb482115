/*
 * Callbacks the review-detail presenter uses to show, fill or hide ratings.
 */
package productreviews

import talbetra.com.napps.pdp.telneto.model.TelneTo

internal interface ReviewsDetailView {

    fun showAttributeRatings(list: List<TelneTo>)

    fun hideRatings()

    fun setupHeaderData(percentRecommended: Int)
}
