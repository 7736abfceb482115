/*
 * Room access to the search_suggestion table with RxJava results. Inserting a row whose
 * normalizedName already exists replaces it, so saving a term again refreshes its date.
 */
package data.searchhistory

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface SearchSuggestionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(suggestion: SearchSuggestionEntity): Completable

    @Query("DELETE FROM search_suggestion")
    fun deleteAll(): Completable

    @Query("DELETE FROM search_suggestion WHERE normalizedName = :normalizedTerm")
    fun deleteSuggestion(normalizedTerm: String): Completable

    /**
     * Returns rows newest first, capped at limit rows.
     */
    @Query("SELECT * FROM search_suggestion ORDER BY date DESC LIMIT :limit")
    fun getLastSearchSuggestions(limit: Int): Single<List<SearchSuggestionEntity>>

}
