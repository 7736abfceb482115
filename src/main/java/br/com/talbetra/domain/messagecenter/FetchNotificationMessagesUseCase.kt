/*
 * Declares a suspending use case that returns inbox messages for the message center.
 */
package br.com.talbetra.domain.messagecenter

import br.com.talbetra.model.domain.messagecenter.InboxMessageDomain

interface FetchNotificationMessagesUseCase {
    suspend operator fun invoke() : List<InboxMessageDomain>
}
