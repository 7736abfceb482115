/*
 * Builds the notification options handed to the Marketing Cloud push config: a fixed small icon, a
 * factory for the tap intent, and the default channel. A message with a URL opens the splash
 * screen through a VIEW intent carrying that URL. A message without one opens the bottom
 * navigation screen. Both pending intents are immutable.
 */
package talbetra.com.napps.core.analytics.salesforce

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.notifications.NotificationMessage
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.splash.SplashScreenActivity_

object SalesForceNotificationBuilder {

    fun setupNotification(): NotificationCustomizationOptions {
        // 2131231106: drawable resource used as the notification small icon
        return NotificationCustomizationOptions.create(
            2131231106,
            { context: Context, notificationMessage: NotificationMessage ->
                createNotificationIntent(context, notificationMessage)
            },
            { context: Context, _: NotificationMessage ->
                createDefaultChannelId(context)
            }
        )
    }

    private fun createNotificationIntent(context: Context, notificationMessage: NotificationMessage): PendingIntent {
        val deepLinkUrl = notificationMessage.url()

        // A null URL and an empty URL are handled the same way.
        if (deepLinkUrl.isNullOrEmpty()) {
            val intent = Intent(context, BottomNavigationActivity_::class.java)
            // Request code 0 is shared, but Android tells pending intents apart by action, data
            // and target. So this intent, and each distinct deep link below, keeps its own entry,
            // while repeats are reused and updated.
            return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            val openIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(deepLinkUrl),
                context,
                SplashScreenActivity_::class.java
            )
            return PendingIntent.getActivity(context, 0, openIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
    }

    private fun createDefaultChannelId(context: Context): String {
        // The channel id comes from the SDK's own default notification channel.
        return NotificationManager.createDefaultNotificationChannel(context)
    }
}
