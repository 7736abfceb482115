package app.suggestion

/**
 * One search suggestion: the term shown, its normalized form and its kind (0 = from the user's
 * own search history).
 */
data class SearchSuggestion(val name: String, val normalizedName: String, val type: Int)
