/*
 * Contract for the in-app message inbox: fetching messages, counting unread ones, deleting,
 * marking as read with a completion callback, and tracking an open.
 */
package br.com.talbetra.remotedatasource.messagecenter

import br.com.talbetra.model.domain.messagecenter.InboxMessageDomain

interface MessageCenterRemoteDataSource {
    suspend fun fetchNotificationMessages(): List<InboxMessageDomain>
    fun getUnreadMessagesCount(): Int
    fun deleteNotification(notificationId: String)
    fun setNotificationAsRead(notificationId: String, callback: () -> Unit)

    fun trackInboxAsRead(notificationId: String)
}
