/*
 * Passes the notification id and the callback to the repository; whether and when the callback
 * runs is decided there, not here.
 */
package br.com.talbetra.domain.messagecenter

import br.com.talbetra.repository.messagecenter.MessageCenterRepository

internal class SetNotificationAsReadUseCaseImpl(
    private val messageCenterRepository: MessageCenterRepository
) : SetNotificationAsReadUseCase {

    override fun invoke(notificationId: String, callback: () -> Unit) =
        messageCenterRepository.setNotificationAsRead(notificationId, callback)
}
