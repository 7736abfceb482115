/*
 * Fetches the repository's latest suggestions, passing 10, and maps each entity into a
 * SearchSuggestion.
 */
package app.search3

import app.suggestion.SearchSuggestion
import br.com.talbetra.core.decode
import data.searchhistory.SearchSuggestionRepository
import io.reactivex.Single

internal class RecentSearchesImpl(
    private val searchRepository: SearchSuggestionRepository
) : RecentSearches {
    override fun execute(): Single<List<SearchSuggestion>> {
        return searchRepository.getLatestSuggestions(10)
            .map { entities ->
                entities.map {
                    // Names are stored encoded by SaveSearchQueryImpl, so they are decoded here;
                    // the normalized name passes through unchanged, and the third argument is
                    // always 0.
                    SearchSuggestion(it.name.decode(), it.normalizedName, 0)
                }
            }
    }
}
