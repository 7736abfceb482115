package app.util

import com.shoestock.R
import talbetra.com.napps.utils.AppNotificationChannel

internal object PromotionChannelInitializer : () -> AppNotificationChannel {

    /**
     * Importance is left at AppNotificationChannel's default. Only the warning channel sets its
     * own.
     */
    override fun invoke() = AppNotificationChannel(channelName = R.string.not_channel_promotion_name,
            channelDescription = R.string.not_channel_promotion_description, channelId = "notification_channel_promotion")

}
