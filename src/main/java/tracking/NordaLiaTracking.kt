package tracking

/**
 * Fire-and-forget NordaLia events; callers get no result or failure back.
 */
interface NordaLiaTracking {
    fun sendPageViewEvent(pageType: String, position: Int, date: String)
    fun sendNordaLiaClickEvent(
        isSearchWithResult: Boolean,
        productId: String,
        searchTerm: String?,
        position: Int,
        date: String,
    )
}
