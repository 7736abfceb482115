package app.suggestion

/**
 * One search suggestion: the term shown, its normalized form and its kind (0 = from the user's
 * own search history, -1 = the clear-history row).
 */
data class SearchSuggestion(@JvmField val name: String, val normalizedName: String, @JvmField val type: Int) {
    /**
     * The name with the part matching the typed term in bold; the list shows this text.
     */
    @JvmField
    var boldText: CharSequence? = null
}
