package br.com.talbetra.reviews.views.detail.data.remote

import talbetra.com.napps.network.api.service.ServicesRetrofit

/**
 * Forwards each call's arguments to the service unchanged, in the same order.
 */
internal class RemoteDataSourceImpl(private val service: ServicesRetrofit) : RemoteDataSource {

    override fun fetchReviews(codeProduct: String, page: Int, sizePage: Int) =
        service.z(codeProduct, page, sizePage)

    override fun fetchSellerReviews(sellerId: String, page: Int, sizePage: Int) =
        service.H(sellerId, page, sizePage)
}
