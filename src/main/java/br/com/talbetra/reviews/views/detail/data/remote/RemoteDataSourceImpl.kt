/*
 * Turns suspending Retrofit service calls into RxJava streams. Each fetch runs its call inside
 * rxSingle and exposes the single result as an Observable.
 */
package br.com.talbetra.reviews.views.detail.data.remote

import kotlinx.coroutines.rx2.rxSingle
import talbetra.com.napps.network.api.service.ServicesRetrofit

internal class RemoteDataSourceImpl(private val service: ServicesRetrofit) : RemoteDataSource {

    /**
     * rxSingle runs the call only on subscription, so each subscriber sends its own request and
     * gets one item or an error.
     */
    override fun fetchReviews(codeProduct: String, page: Int, sizePage: Int) =
        rxSingle { service.getReviewsDetail(codeProduct, page, sizePage, false, "") }.toObservable()

    override fun fetchSellerReviews(sellerId: String, page: Int, sizePage: Int) =
        rxSingle { service.getSellerReviewsDetail(sellerId, page, sizePage) }.toObservable()
}
