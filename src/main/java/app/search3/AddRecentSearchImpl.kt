/*
 * Implements AddRecentSearch by normalizing the term and asking the repository to remove the
 * suggestion stored under that normalized form.
 */
package app.search3

import br.com.talbetra.core.normalize
import data.searchhistory.SearchSuggestionRepository
import io.reactivex.Completable

internal class AddRecentSearchImpl(
    private val searchRepository: SearchSuggestionRepository
) : AddRecentSearch {
    override fun execute(term: String): Completable {
        return searchRepository.removeSuggestion(term.normalize())
    }
}
