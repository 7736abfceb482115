/*
 * Passes the product code and paging arguments straight to the repository's product fetch and adds
 * no logic of its own.
 */
package br.com.talbetra.reviews.views.detail.domain

import br.com.talbetra.reviews.views.detail.data.ReviewsRepository

internal class FetchProductReviewsUseCaseImpl(private val repository: ReviewsRepository) :
    FetchProductReviewsUseCase {

    override fun execute(codeProduct: String, page: Int, sizePage: Int) =
        repository.fetchReviews(codeProduct, page, sizePage)
}
