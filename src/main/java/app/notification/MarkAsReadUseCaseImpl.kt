/*
 * Marks one notification as read: it loads the notification, copies every field into a new entity
 * with read set to 1, and saves that copy.
 */
package app.notification

import app.notification2.AppNotificationEntity
import app.notification2.NotificationRepository
import io.reactivex.Completable

class MarkAsReadUseCaseImpl(
    private val repository: NotificationRepository
) : MarkAsReadUseCase {
    override fun execute(id: Int): Completable {
        // If the lookup fails, the error ends the Completable before save is called, so nothing is
        // written.
        return repository.getById(id)
            .map { notification ->
                AppNotificationEntity(
                    id = notification.id,
                    read = 1,
                    date = notification.date,
                    title = notification.title,
                    message = notification.message,
                    deepLink = notification.deepLink
                )
            }
            .flatMapCompletable { repository.save(it) }
    }
}
