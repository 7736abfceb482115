/*
 * Implements the search history contract by handing each call to the Room DAO taken from
 * AppDatabase, and stamps saved terms with the current time.
 */
package data.searchhistory

import io.reactivex.Completable
import io.reactivex.Single
import talbetra.com.napps.localdatasource.AppDatabase

class SearchSuggestionRepositoryImpl(database: AppDatabase) : SearchSuggestionRepository {
    private val db: SearchSuggestionDao = database.getSearchSuggestionDao()

    override fun removeSuggestion(normalizedTerm: String): Completable {
        return db.deleteSuggestion(normalizedTerm)
    }

    /**
     * Saving a term whose normalized form is already stored replaces that row, which moves it to
     * the top of the latest list.
     */
    override fun saveSuggestion(searchTermEncoded: String, searchTermNormalized: String): Completable =
        db.insert(
            SearchSuggestionEntity(
                searchTermEncoded,
                searchTermNormalized,
                System.currentTimeMillis()
            )
        )

    override fun clearHistory(): Completable = db.deleteAll()

    override fun getLatestSuggestions(quantity: Int): Single<List<SearchSuggestionEntity>> =
        db.getLastSearchSuggestions(quantity).map(SuggestionListMapper)

    /**
     * Rebuilds each entity from its three fields, so the returned list holds new objects with
     * equal content.
     */
    object SuggestionListMapper : (List<SearchSuggestionEntity>) -> List<SearchSuggestionEntity> {
        override fun invoke(suggestions: List<SearchSuggestionEntity>) =
            suggestions.map { SearchSuggestionEntity(it.name, it.normalizedName, it.date) }
    }
}
