/*
 * Hands history clearing straight to the suggestion repository; completion and errors come from
 * the repository's Completable.
 */
package app.search3

import data.searchhistory.SearchSuggestionRepository
import io.reactivex.Completable

internal class ClearSearchHistoryImpl(
    private val searchRepository: SearchSuggestionRepository
) : ClearSearchHistory {
    override fun execute(): Completable {
        return searchRepository.clearHistory()
    }
}
