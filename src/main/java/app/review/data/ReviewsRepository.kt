/*
 * Suspending access to product reviews, paged and sortable, and to paged seller reviews, returned
 * as domain models.
 */
package app.review.data

import talbetra.com.napps.review.domain.model.Reviews

interface ReviewsRepository {
    suspend fun fetchReviews(sku: String, page: Int, pageSize: Int, ascending: Boolean, orderBy: String): Reviews
    suspend fun fetchSellerReviews(sellerId: String, page: Int, pageSize: Int): Reviews
}
