/*
 * Contract that fetches a SearchResponse for a given path as a Single.
 */
package app.search3

import io.reactivex.Single
import talbetra.com.napps.network.api.model.response.SearchResponse

interface SearchResultsFetcher {
    fun execute(path: String): Single<SearchResponse>
}
