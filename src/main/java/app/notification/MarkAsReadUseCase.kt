/*
 * Declares marking one notification, chosen by id, as read.
 */
package app.notification

import io.reactivex.Completable

interface MarkAsReadUseCase {
    fun execute(id : Int): Completable
}
