/*
 * Forwards seller review page requests to ReviewsRepository.fetchSellerReviews, with sellerid,
 * limit and offset unchanged, and returns its result.
 */
package app.reviews

import app.review.data.ReviewsRepository
import talbetra.com.napps.review.domain.model.Reviews

class ReviewsPageFetcherImpl(val repository: ReviewsRepository) : ReviewsPageFetcher {
    override suspend fun fetchReviewsPage(sellerid: String, limit: Int, offset: Int): Reviews {
        return repository.fetchSellerReviews(sellerid, limit, offset)
    }
}
