/*
 * Creates the general notification channel definition from its string resources and a fixed id;
 * NotificationChannels runs it lazily.
 */
package app.util

import com.shoestock.R
import talbetra.com.napps.utils.AppNotificationChannel

internal object GeneralChannelInitializer : () -> AppNotificationChannel {

    override fun invoke() = AppNotificationChannel(name = R.string.not_channel_general,
            description = R.string.not_channel_general_description, id = "notification_channel_general")

}
