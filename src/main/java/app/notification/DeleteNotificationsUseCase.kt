/*
 * Declares the single operation that deletes notifications by their ids, asynchronously.
 */
package app.notification

import io.reactivex.Completable

interface DeleteNotificationsUseCase {
    fun execute(ids: List<Int>) : Completable
}
