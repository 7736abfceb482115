/*
 * Adapts the Salesforce Marketing Cloud inbox to the app's message center. Each method looks up
 * the InboxMessageManager from Koin at call time, and the tracking method also looks up the
 * AnalyticsManager. When a manager is not registered, a method does nothing or returns an empty or
 * zero result. Messages are mapped into InboxMessageDomain objects, newest first.
 */
package br.com.talbetra.remotedatasource.messagecenter

import br.com.talbetra.model.domain.messagecenter.InboxMessageDomain
import com.salesforce.marketingcloud.analytics.AnalyticsManager
import com.salesforce.marketingcloud.messages.inbox.InboxMessage
import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager
import org.koin.core.component.KoinComponent

class MessageCenterRemoteDataSourceImpl() : MessageCenterRemoteDataSource, KoinComponent {
    /**
     * Both managers are looked up through Koin on every call rather than held as fields; null until the Marketing Cloud SDK has handed them over.
     */
    private fun geAnalyticsManager(): AnalyticsManager? = getKoin().getOrNull<AnalyticsManager>()

    private fun getInboxMessageManager(): InboxMessageManager? = getKoin().getOrNull<InboxMessageManager>()

    override fun deleteNotification(notificationId: String) {
        getInboxMessageManager()?.deleteMessage(notificationId)
    }

    override suspend fun fetchNotificationMessages(): List<InboxMessageDomain> {
        // Messages are sorted by sendDateUtc in descending order, so the most recently sent
        // message comes first.
        return getInboxMessageManager()?.let { manager ->
            manager.messages.sortedByDescending { it.sendDateUtc() }.map {
                // A null subject becomes an empty title; expireDateUtc and endDateUtc hold the same
                // value.
                InboxMessageDomain(
                    deleted = it.deleted(),
                    id = it.id(),
                    read = it.read(),
                    sendDateUtc = it.sendDateUtc(),
                    endDateUtc = it.endDateUtc(),
                    title = it.subject() ?: "",
                    url = it.url(),
                    custom = it.custom(),
                    expireDateUtc = it.endDateUtc()
                )
            }
        } ?: emptyList()
    }

    override fun getUnreadMessagesCount(): Int {
        return getInboxMessageManager()?.unreadMessageCount ?: 0
    }

    override fun setNotificationAsRead(notificationId: String, callback: () -> Unit) {
        // The callback runs only after setMessageRead, and only when the manager exists; without a
        // manager the caller is never notified.
        getInboxMessageManager()?.apply {
            setMessageRead(notificationId)
            callback()
        }
    }

    override fun trackInboxAsRead(notificationId: String) {
        val mInbox = getInboxMessageManager()?.messages
        val mAnalyticsManager = geAnalyticsManager()

        // The open event is tracked only when an analytics manager exists and mInbox holds a
        // message with the given id; the !! on the repeated lookup relies on that check being made
        // against the same list.
        mAnalyticsManager?.takeIf {
            mInbox?.firstOrNull { inbox -> inbox.id() == notificationId } != null
        }?.trackInboxOpenEvent(
            mInbox?.firstOrNull { inbox -> inbox.id() == notificationId }!!
        )
    }

}
