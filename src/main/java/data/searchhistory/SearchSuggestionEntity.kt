/*
 * One search_suggestion row; normalizedName is the key, so each normalized term is stored once.
 */
package data.searchhistory

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "search_suggestion")
data class SearchSuggestionEntity(
    val name: String,
    @PrimaryKey
    val normalizedName: String,
    val date: Long
)
