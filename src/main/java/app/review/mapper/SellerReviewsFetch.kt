/*
 * Fetches one page of a seller's reviews and reports it to the presenter's view on the main
 * dispatcher. An empty response description shows Loading, anything else shows Success with no
 * photo section, and a thrown request shows Error.
 */
package app.review.mapper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.reviews.ReviewState

class SellerReviewsFetch(
    private val presenter: ReviewsPresenter,
    private val sellerId: String,
    private val page: Int,
    private val pageSize: Int
) {
    suspend fun fetch() {
        try {
            val response = presenter.fetchSellerReviewsUseCase.fetchReviewsPage(
                sellerId, page, pageSize
            )
            withContext(Dispatchers.Main) {
                if (response.description.isEmpty()) {
                    presenter.view.showSummary(ReviewState.Loading)
                } else {
                    presenter.view.showSummary(ReviewState.Success(
                        response.toReviewsModel(),
                        null
                    ))
                }
            }
        } catch (e: Exception) {
            // Exceptions from the request or from toReviewsModel both end up here.
            withContext(Dispatchers.Main) {
                presenter.view.showSummary(ReviewState.Error(e))
            }
        }
    }
}
