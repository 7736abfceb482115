/*
 * Suspending contract for fetching one page of a product's reviews, with a picture flag and a
 * filter string.
 */
package app.reviews

import talbetra.com.napps.review.domain.model.Reviews

interface ReviewsFetcher {
    suspend fun fetchReviews(
        productSku: String,
        page: Int,
        pageSize: Int,
        withPicture: Boolean,
        filter: String
    ): Reviews
}
