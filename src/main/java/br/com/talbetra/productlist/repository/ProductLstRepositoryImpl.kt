/*
 * Implements the repository by handing each call straight to ServicesRetrofit, with no caching,
 * mapping or error handling of its own.
 */
package br.com.talbetra.productlist.repository

import io.reactivex.Single
import talbetra.com.napps.network.api.model.request.search.SimilarSearchRequest
import talbetra.com.napps.network.api.model.response.SearchResponse
import talbetra.com.napps.network.api.service.ServicesRetrofit

class ProductLstRepositoryImpl(private val service: ServicesRetrofit) : ProductLstRepository {

    override fun getProductsList(url: String): Single<SearchResponse> {
        return service.searchByUrl(url)
    }

    /**
     * Wraps the image name in a SimilarSearchRequest, so the service receives a request object,
     * not the bare string.
     */
    override fun getProductBySimilar(imageName: String): Single<SearchResponse> =
        service.getProductBySimilar(SimilarSearchRequest(imageName))

}
