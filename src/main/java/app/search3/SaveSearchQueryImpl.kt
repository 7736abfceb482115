/*
 * Saves a term in two forms: encoded text, which RecentSearchesImpl decodes back for display, and
 * a normalized key built with the same normalization AddRecentSearchImpl uses for removal.
 */
package app.search3

import br.com.talbetra.core.encode
import br.com.talbetra.core.normalize
import data.searchhistory.SearchSuggestionRepository
import io.reactivex.Completable

internal class SaveSearchQueryImpl(
    private val searchRepository: SearchSuggestionRepository
) : SaveSearchQuery {
    override fun execute(searchTerm: String): Completable {
        return searchRepository.saveSuggestion(searchTerm.encode(), searchTerm.normalize())
    }
}
