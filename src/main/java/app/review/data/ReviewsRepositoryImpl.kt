/*
 * Fetches reviews from the remote source and converts each response with toReviews; there is no
 * caching or error handling, so remote failures reach the caller.
 */
package app.review.data

import app.review.remote.ReviewsRemoteSource
import talbetra.com.napps.review.domain.model.Reviews

class ReviewsRepositoryImpl(private val remote: ReviewsRemoteSource) : ReviewsRepository {

    override suspend fun fetchReviews(sku: String, page: Int, pageSize: Int, ascending: Boolean, orderBy: String): Reviews {
        return remote.fetchReviews(sku, page, pageSize, ascending, orderBy).toReviews()
    }

    override suspend fun fetchSellerReviews(sellerId: String, page: Int, pageSize: Int): Reviews {
        val reviewsDetail = remote.fetchSellerReviews(sellerId, page, pageSize)
        return reviewsDetail.toReviews()
    }
}
