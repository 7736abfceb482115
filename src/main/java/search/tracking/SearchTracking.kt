/*
 * Contract for reporting a search page view with a request value and a date string.
 */
package search.tracking

interface SearchTracking {

    fun trackPageView(request: Int, date: String)
}
