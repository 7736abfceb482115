/*
 * Passes the seller id and paging arguments straight to the repository's seller fetch and adds no
 * logic of its own.
 */
package br.com.talbetra.reviews.views.detail.domain

import br.com.talbetra.reviews.views.detail.data.ReviewsRepository

internal class FetchSellerReviewsUseCaseImpl(private val repository: ReviewsRepository) :
    FetchSellerReviewsUseCase {

    override fun execute(sellerId: String, page: Int, sizePage: Int) =
        repository.fetchSellerReviews(sellerId, page, sizePage)
}
