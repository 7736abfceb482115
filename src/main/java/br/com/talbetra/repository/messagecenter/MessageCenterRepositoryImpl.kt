/*
 * Forwards each message center operation one to one to the remote data source. All behaviour,
 * threading and errors therefore come from that source.
 */
package br.com.talbetra.repository.messagecenter

import br.com.talbetra.model.domain.messagecenter.InboxMessageDomain
import br.com.talbetra.remotedatasource.messagecenter.MessageCenterRemoteDataSource

class MessageCenterRepositoryImpl(
    private val remoteDataSource: MessageCenterRemoteDataSource
) : MessageCenterRepository {

    override fun getUnreadMessagesCount(): Int = remoteDataSource.getUnreadMessagesCount()

    override suspend fun fetchNotificationMessages(): List<InboxMessageDomain> =
        remoteDataSource.fetchNotificationMessages()

    override fun trackInboxAsRead(notificationId: String) =
        remoteDataSource.trackInboxAsRead(notificationId)

    /**
     * The callback is handed to the data source, which decides when, or whether, it runs. This
     * class never invokes it itself.
     */
    override fun setNotificationAsRead(notificationId: String, callback: () -> Unit) =
        remoteDataSource.setNotificationAsRead(notificationId, callback)

    override fun deleteNotification(notificationId: String) =
        remoteDataSource.deleteNotification(notificationId)
}
