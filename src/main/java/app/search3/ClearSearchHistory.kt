/*
 * Contract for an operation that clears stored search history and completes without a value.
 */
package app.search3

import io.reactivex.Completable

interface ClearSearchHistory {
    fun execute(): Completable
}
