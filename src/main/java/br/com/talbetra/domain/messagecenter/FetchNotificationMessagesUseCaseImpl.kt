/*
 * Suspends on the message center repository to fetch inbox messages and returns its list
 * unchanged, without sorting or filtering.
 */
package br.com.talbetra.domain.messagecenter

import br.com.talbetra.model.domain.messagecenter.InboxMessageDomain
import br.com.talbetra.repository.messagecenter.MessageCenterRepository

internal class FetchNotificationMessagesUseCaseImpl(
    private val repository: MessageCenterRepository
) : FetchNotificationMessagesUseCase {
    override suspend operator fun invoke(): List<InboxMessageDomain> = repository.fetchNotificationMessages()
}
