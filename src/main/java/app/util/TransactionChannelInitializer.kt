/*
 * Creates the transaction notification channel definition from its string resources and a fixed
 * id, for lazy use by NotificationChannels.
 */
package app.util

import com.shoestock.R
import talbetra.com.napps.utils.AppNotificationChannel

internal object TransactionChannelInitializer : () -> AppNotificationChannel {

    override fun invoke() = AppNotificationChannel(name = R.string.not_channel_transaction_name,
            description = R.string.not_channel_transaction_description, id = "notification_channel_transaction")

}
