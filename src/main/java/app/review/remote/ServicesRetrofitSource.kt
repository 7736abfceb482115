/*
 * Forwards each ReviewsRemoteSource call to ServicesRetrofit one to one, passing the arguments in
 * the same order and caching or mapping nothing.
 */
package app.review.remote

import talbetra.com.napps.network.api.model.response.review.ReviewsDetail
import talbetra.com.napps.network.api.service.ServicesRetrofit

/**
 * Reads review pages through ServicesRetrofit; failures reach the caller.
 */
class ServicesRetrofitSource(private val services: ServicesRetrofit) : ReviewsRemoteSource {

    /**
     * Sort direction and sort field pass through unchanged, and the product is named by its sku.
     */
    override suspend fun fetchReviews(sku: String, page: Int, pageSize: Int, ascending: Boolean, orderBy: String): ReviewsDetail =
        services.getReviewsDetail(sku, page, pageSize, ascending, orderBy)

    override suspend fun fetchSellerReviews(sellerId: String, page: Int, pageSize: Int): ReviewsDetail =
        services.getSellerReviewsDetail(sellerId, page, pageSize)
}
