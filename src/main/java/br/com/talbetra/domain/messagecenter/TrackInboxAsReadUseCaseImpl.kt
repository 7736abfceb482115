/*
 * Passes the notification id to the repository's trackInboxAsRead; unlike
 * SetNotificationAsReadUseCaseImpl, it takes no callback.
 */
package br.com.talbetra.domain.messagecenter

import br.com.talbetra.repository.messagecenter.MessageCenterRepository

internal class TrackInboxAsReadUseCaseImpl(
    private val messageCenterRepository: MessageCenterRepository
) : TrackInboxAsReadUseCase {

    override fun invoke(notificationId: String) =
        messageCenterRepository.trackInboxAsRead(notificationId)
}
