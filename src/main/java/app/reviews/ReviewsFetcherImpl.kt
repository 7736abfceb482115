/*
 * Implements ReviewsFetcher by forwarding every argument unchanged to
 * ReviewsRepository.fetchReviews and returning its result; nothing is paged or filtered here.
 */
package app.reviews

import app.review.data.ReviewsRepository
import talbetra.com.napps.review.domain.model.Reviews

class ReviewsFetcherImpl(val repository: ReviewsRepository) : ReviewsFetcher {
    override suspend fun fetchReviews(
        productSku: String,
        page: Int,
        pageSize: Int,
        withPicture: Boolean,
        filter: String
    ): Reviews {
        return repository.fetchReviews(productSku, page, pageSize, withPicture, filter)
    }
}
