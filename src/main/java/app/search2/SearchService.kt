/*
 * Contract for fetching search results for a path as an Rx Single.
 */
package app.search2

import io.reactivex.Single
import talbetra.com.napps.network.api.model.response.SearchResponse

interface SearchService {
    fun search(path: String): Single<SearchResponse>
}
