package app.update

/**
 * Shows or removes the notification that an app update is ready to install.
 */
interface UpdateNotificationHelper {
    fun showUpdateNotification()

    fun cancelUpdateNotification()
}
