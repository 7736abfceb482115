/*
 * Deletes notifications by passing the id list straight to the repository's deleteByIds.
 */
package app.notification

import app.notification2.NotificationRepository

class DeleteNotificationsUseCaseImpl(
    private val repository: NotificationRepository
) : DeleteNotificationsUseCase {
    override fun execute(ids: List<Int>) = repository.deleteByIds(ids)
}
