/*
 * Loads notification entities from the repository and converts each one into an AppNotification
 * display model. The id chooses the query: -1 uses getAll, and any other value goes to getPage
 * unchanged. Both paths convert each item inside the Single, so the returned list keeps the
 * repository's order and size.
 */
package app.notification

import app.notification2.AppNotificationEntity
import app.notification2.NotificationRepository
import io.reactivex.Single
import talbetra.com.napps.notificationcenter.model.AppNotification

class FetchNotificationsUseCaseImpl(
    private val repository: NotificationRepository
) : FetchNotificationsUseCase {
    override fun execute(id: Int): Single<List<AppNotification>> {
        // -1 means no filter: load every notification
        if (id == -1) {
            return repository.getAll()
                                 .map { notifications ->
                                     notifications.map { it.toAppNotification() }
                                 }
        }
        // Any id other than -1 reaches getPage without a check, including other negative values.
        return repository.getPage(id)
                             .map { notifications ->
                                 notifications.map { it.toAppNotification() }
                             }
    }

    /**
     * Carries id, read, date, title, message and deep link, which the notification's row shows and opens.
     */
    private fun AppNotificationEntity.toAppNotification() = AppNotification(
        id = this.id,
        read = read,
        date = date,
        title = title,
        message = message,
        deepLink = deepLink
    )
}
