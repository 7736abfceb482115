package app.update

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import app.util.NotificationChannels
import com.shoestock.R
import app.compat.m_2
import app.compat.p_2
import app.compat.t_2
import f0.a_2
import talbetra.com.napps.update.notification.UpdateNotificationBroadcastReceiver

class NotificationUpdater(private val context: Context) : UpdateNotificationHelper {

    private val notificationManager = t_2(context)
    /**
     * A fixed id means a repeat call replaces the posted notification, and cancelling can find it.
     */
    private val notificationId = 357

    override fun showUpdateNotification() {
        val intent = Intent(context, UpdateNotificationBroadcastReceiver::class.java)
        intent.action = "UPDATE_APP_ACTION"

        val notificationBuilder = p_2(context, NotificationChannels.warningChannel.value.id)
        notificationBuilder.t.icon = R.drawable.stat_notify_update
        notificationBuilder.e(context.getString(R.string.notification_title_in_app_update))
        notificationBuilder.d(context.getString(R.string.notification_description_in_app_update))
        notificationBuilder.p = context.getColor(R.color.color_primary)
        notificationBuilder.j = 2
        notificationBuilder.c(false)
        notificationBuilder.b.add(
            m_2(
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
        if (a_2.a(
                context, Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        // The builder is filled in before the permission check, so when permission is denied only
        // the post is skipped.
        notificationManager.b(notificationId, notificationBuilder.a())
    }

    override fun cancelUpdateNotification() {
        // Cancels with a null tag and the same id used when posting.
        notificationManager.b.cancel(null, notificationId)
    }
}
