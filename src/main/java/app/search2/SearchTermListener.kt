/*
 * Callbacks that report term edits, submitted searches and performed searches.
 */
package app.search2

interface SearchTermListener {
    fun onSearchSubmitted(term: String)

    fun onSearchPerformed(term: String)

    fun onTermChanged(term: String)
}
