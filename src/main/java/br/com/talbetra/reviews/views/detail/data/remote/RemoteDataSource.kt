/*
 * Declares paged network fetches of raw review responses by product code or seller id; when a
 * caller leaves out sizePage, ten reviews per page are requested.
 */
package br.com.talbetra.reviews.views.detail.data.remote

import io.reactivex.Observable

import talbetra.com.napps.network.api.model.response.review.ReviewsDetail

interface RemoteDataSource {
    fun fetchReviews(codeProduct: String, page: Int, sizePage: Int = 10): Observable<ReviewsDetail>
    fun fetchSellerReviews(sellerId: String, page: Int, sizePage: Int = 10): Observable<ReviewsDetail>
}
