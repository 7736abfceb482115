/*
 * Contract that returns one list of recent search suggestions as a Single.
 */
package app.search3

import app.suggestion.SearchSuggestion
import io.reactivex.Single

interface RecentSearches {
    fun execute(): Single<List<SearchSuggestion>>
}
