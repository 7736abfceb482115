/*
 * Contract for the inbox: an unread count, fetching messages as a suspend call, and
 * per-notification read and delete actions.
 */
package br.com.talbetra.repository.messagecenter

import br.com.talbetra.model.domain.messagecenter.InboxMessageDomain

interface MessageCenterRepository {
    fun getUnreadMessagesCount(): Int
    suspend fun fetchNotificationMessages(): List<InboxMessageDomain>

    fun trackInboxAsRead(notificationId: String)
    fun setNotificationAsRead(notificationId: String, callback: () -> Unit)
    fun deleteNotification(notificationId: String)
}
