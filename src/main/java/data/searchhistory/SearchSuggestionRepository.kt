/*
 * Contract for saving, listing the latest, removing one of, and clearing search history terms,
 * each returned as an RxJava Completable or Single.
 */
package data.searchhistory

import io.reactivex.Completable
import io.reactivex.Single

interface SearchSuggestionRepository {
    fun saveSuggestion(searchTermEncoded: String, searchTermNormalized: String): Completable
    fun clearHistory(): Completable
    fun getLatestSuggestions(quantity: Int): Single<List<SearchSuggestionEntity>>
    fun removeSuggestion(normalizedTerm: String): Completable
}
