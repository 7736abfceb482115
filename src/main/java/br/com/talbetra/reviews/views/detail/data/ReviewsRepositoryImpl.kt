/*
 * Sends both fetches to the remote source and converts each ReviewsDetail it emits into the domain
 * Reviews model.
 */
package br.com.talbetra.reviews.views.detail.data

import br.com.talbetra.reviews.views.detail.data.remote.RemoteDataSource

internal class ReviewsRepositoryImpl(private val remote: RemoteDataSource) : ReviewsRepository {

    /**
     * An error from the remote stream passes through map unchanged, so only successful responses
     * reach transformTo.
     */
    override fun fetchReviews(codeProduct: String, page: Int, sizePage: Int) =
        remote
            .fetchReviews(codeProduct, page, sizePage)
            .map { it.transformTo() }

    override fun fetchSellerReviews(sellerId: String, page: Int, sizePage: Int) =
        remote
            .fetchSellerReviews(sellerId, page, sizePage)
            .map { it.transformTo() }

}
