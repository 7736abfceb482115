/*
 * Tracks whether selection mode is on and which notifications are selected, by list position,
 * logging each selection and telling the view to mark it.
 */
package homeui

import analytics.AnalyticsTracker

import talbetra.com.napps.notificationcenter.model.AppNotification

class NotificationSelectionManager(private val view: SelectionView) {

    @JvmField
    val selectedNotifications = sortedMapOf<Int, AppNotification>()

    @JvmField
    var selectionMode = false

    fun selectNotification(position: Int, view: NotificationItemView, notification: AppNotification) {
        AnalyticsTracker.trackEvent(view.context, "Selecionar")
        selectedNotifications[position] = notification
        // this.view is the SelectionView field, not the item view parameter that shadows it.
        this.view.selectItem(view, true)
    }
}
