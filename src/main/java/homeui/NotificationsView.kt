/*
 * Callbacks the presenter uses to show a list of notifications, show an empty state, or clear what
 * is shown.
 */
package homeui

import talbetra.com.napps.core.BaseContract
import talbetra.com.napps.notificationcenter.model.AppNotification

interface NotificationsView : BaseContract.BaseView {
    fun showNotifications(notifications: List<AppNotification>)
    fun showEmptyState()
    fun clearNotifications()
}
