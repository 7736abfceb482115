/*
 * Shows or removes one app-update notification. Its install button sends a broadcast to
 * UpdateNotificationBroadcastReceiver. showUpdateNotification builds the notification on the
 * warning channel and posts it under a fixed id. cancelUpdateNotification removes whatever was
 * posted under that same id, so the id field is the only link between the two calls.
 */
package app.update

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import app.util.NotificationChannels
import com.shoestock.R
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import talbetra.com.napps.update.notification.UpdateNotificationBroadcastReceiver

class NotificationUpdater(private val context: Context) : UpdateNotificationHelper {

    private val notificationManager = NotificationManagerCompat.from(context)
    /**
     * Posting again with this id replaces the shown notification instead of adding a second one.
     */
    private val notificationId = 357

    override fun showUpdateNotification() {
        val intent = Intent(context, UpdateNotificationBroadcastReceiver::class.java)
        intent.action = "UPDATE_APP_ACTION"

        val notificationBuilder = NotificationCompat.Builder(context, NotificationChannels.warningChannel.id)
        notificationBuilder.setSmallIcon(R.drawable.stat_notify_update)
        notificationBuilder.setContentTitle(context.getString(R.string.notification_title_in_app_update))
        notificationBuilder.setContentText(context.getString(R.string.notification_description_in_app_update))
        notificationBuilder.setColor(context.getColor(R.color.color_primary))
        // The value 2 equals NotificationCompat.PRIORITY_MAX, which takes effect on devices older
        // than Android 8, where channels do not set importance.
        notificationBuilder.setPriority(2)
        // With auto-cancel off, the notification stays until cancelUpdateNotification runs or the
        // user dismisses it.
        notificationBuilder.setAutoCancel(false)
        // Because the request code is 0 and the intent is equal on every call, the system hands
        // back the same PendingIntent each time.
        notificationBuilder.addAction(
            NotificationCompat.Action(
                R.drawable.ic_file_download_24dp,
                context.getString(R.string.notification_button_install_in_app_update),
                PendingIntent.getBroadcast(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            )
        )

        // Nothing is posted without the notification permission.
        if (ContextCompat.checkSelfPermission(
                context, Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The call returns without an error, so callers get no signal that nothing was shown.
            return
        }

        notificationManager.notify(notificationId, notificationBuilder.build())
    }

    override fun cancelUpdateNotification() {
        // A null tag matches the untagged notify call above, so this removes the notification
        // posted under notificationId.
        notificationManager.cancel(null, notificationId)
    }
}
