package app.util

import com.shoestock.R
import talbetra.com.napps.utils.AppNotificationChannel

internal object GeneralChannelInitializer : () -> AppNotificationChannel {

    /**
     * channelName and channelDescription are string resource ids. Importance is left at
     * AppNotificationChannel's default.
     */
    override fun invoke() = AppNotificationChannel(channelName = R.string.not_channel_general,
            channelDescription = R.string.not_channel_general_description, channelId = "notification_channel_general")

}
