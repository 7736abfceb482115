/*
 * Suspending contract for fetching a seller's reviews by limit and offset.
 */
package app.reviews

import talbetra.com.napps.review.domain.model.Reviews

interface ReviewsPageFetcher {
    suspend fun fetchReviewsPage(sellerid: String, limit: Int, offset: Int): Reviews
}
