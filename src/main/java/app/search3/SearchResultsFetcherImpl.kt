/*
 * Passes the path unchanged to SearchService.search and adds no mapping or error handling of its
 * own.
 */
package app.search3

import app.search2.SearchService
import io.reactivex.Single
import talbetra.com.napps.network.api.model.response.SearchResponse

internal class SearchResultsFetcherImpl(
    private val repository: SearchService
) : SearchResultsFetcher {
    override fun execute(path: String): Single<SearchResponse> {
        return repository.search(path)
    }
}
