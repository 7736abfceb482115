/*
 * Contract for one operation that takes a search term and completes without a value.
 */
package app.search3

import io.reactivex.Completable

interface AddRecentSearch {
    fun execute(term: String): Completable
}
