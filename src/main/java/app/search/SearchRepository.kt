/*
 * Contract for running a search built from filter pairs against a configurable base URL.
 */
package app.search

import br.com.talbetra.productlist.model.SearchResult
import io.reactivex.Single

interface SearchRepository {
    fun setSearchBaseUrl(searchBaseUrl: String, optimizedSearch: Boolean)
    fun performFilteredSearch(filters: List<Pair<String, String>>): Single<Pair<SearchResult, String>>
}
