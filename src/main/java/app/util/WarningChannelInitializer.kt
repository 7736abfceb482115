/*
 * Creates the warning notification channel definition. Unlike the other channel initializers, it
 * sets NotificationManager.IMPORTANCE_HIGH, which lets its notifications appear as heads-up
 * alerts.
 */
package app.util

import android.app.NotificationManager
import com.shoestock.R
import talbetra.com.napps.utils.AppNotificationChannel

internal object WarningChannelInitializer : () -> AppNotificationChannel {

    override fun invoke() = AppNotificationChannel(name = R.string.not_channel_warning,
            description = R.string.not_channel_warning_description, id = "notification_channel_warning",
            importance = NotificationManager.IMPORTANCE_HIGH)

}
