package app.review.remote

import talbetra.com.napps.network.api.model.response.review.ReviewsDetail

/**
 * Review pages of a product or a seller, as the API returns them.
 */
interface ReviewsRemoteSource {

    suspend fun fetchReviews(sku: String, page: Int, pageSize: Int, ascending: Boolean, orderBy: String): ReviewsDetail

    suspend fun fetchSellerReviews(sellerId: String, page: Int, pageSize: Int): ReviewsDetail
}
