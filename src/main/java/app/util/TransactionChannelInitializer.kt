package app.util

import com.shoestock.R
import talbetra.com.napps.utils.AppNotificationChannel

internal object TransactionChannelInitializer : () -> AppNotificationChannel {

    /**
     * channelName and channelDescription are resource ids. Importance is left at
     * AppNotificationChannel's default.
     */
    override fun invoke() = AppNotificationChannel(channelName = R.string.not_channel_transaction_name,
            channelDescription = R.string.not_channel_transaction_description, channelId = "notification_channel_transaction")

}
