/*
 * Implements SearchService by passing each path straight to the Retrofit service's searchByUrl,
 * with no mapping or error handling.
 */
package app.search2

import io.reactivex.Single
import talbetra.com.napps.network.api.model.response.SearchResponse
import talbetra.com.napps.network.api.service.ServicesRetrofit

class SearchServiceImpl(val service: ServicesRetrofit) : SearchService {
    override fun search(path: String): Single<SearchResponse> = service.searchByUrl(path)
}
