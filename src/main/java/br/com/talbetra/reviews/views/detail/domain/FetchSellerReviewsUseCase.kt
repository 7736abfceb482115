/*
 * Declares the seller review fetch for the domain layer, which emits paged Reviews.
 */
package br.com.talbetra.reviews.views.detail.domain

import br.com.talbetra.reviews.views.detail.domain.model.Reviews

import io.reactivex.Observable

interface FetchSellerReviewsUseCase {
    fun execute(sellerId: String, page: Int, sizePage: Int): Observable<Reviews>
}
