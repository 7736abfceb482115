/*
 * Calls the notification screen makes to load notifications, delete one or several, mark one read,
 * and drop pending work on detach.
 */
package homeui

import java.util.SortedMap

import talbetra.com.napps.notificationcenter.model.AppNotification

interface NotificationsPresenter {
    fun loadNotifications()
    fun deleteNotification(appNotification: AppNotification)
    fun markNotificationAsRead(appNotification: AppNotification)
    fun deleteNotifications(selectedNotifications: SortedMap<Int, AppNotification>)
    fun detachView()
}
