/*
 * Creates the promotion notification channel definition from its string resources and a fixed id,
 * for lazy use by NotificationChannels.
 */
package app.util

import com.shoestock.R
import talbetra.com.napps.utils.AppNotificationChannel

internal object PromotionChannelInitializer : () -> AppNotificationChannel {

    override fun invoke() = AppNotificationChannel(name = R.string.not_channel_promotion_name,
            description = R.string.not_channel_promotion_description, id = "notification_channel_promotion")

}
