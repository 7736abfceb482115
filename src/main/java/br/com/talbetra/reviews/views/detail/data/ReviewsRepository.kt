/*
 * Declares the two paged review fetches, one by product code and one by seller id, each emitting
 * domain Reviews.
 */
package br.com.talbetra.reviews.views.detail.data

import br.com.talbetra.reviews.views.detail.domain.model.Reviews

import io.reactivex.Observable

interface ReviewsRepository {
    fun fetchReviews(codeProduct: String, page: Int, sizePage: Int): Observable<Reviews>
    fun fetchSellerReviews(sellerId: String, page: Int, sizePage: Int): Observable<Reviews>
}
