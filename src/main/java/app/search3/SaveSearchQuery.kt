/*
 * Contract that takes a search term and returns a Completable for saving it.
 */
package app.search3

import io.reactivex.Completable

interface SaveSearchQuery {
    fun execute(searchTerm: String): Completable
}
