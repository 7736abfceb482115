/*
 * Gives the notification id to the message center repository for deletion; nothing is returned, so
 * callers get no success signal from here.
 */
package br.com.talbetra.domain.messagecenter

import br.com.talbetra.repository.messagecenter.MessageCenterRepository

internal class DeleteNotificationUseCaseImpl(
    private val messageCenterRepository: MessageCenterRepository
) : DeleteNotificationUseCase {
    override fun invoke(notificationId: String) {
        messageCenterRepository.deleteNotification(notificationId)
    }
}
