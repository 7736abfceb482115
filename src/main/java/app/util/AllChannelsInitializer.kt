/*
 * Builds a fresh mutable list of the four notification channel definitions, reading each one from
 * the lazily created values in NotificationChannels.
 */
package app.util

import talbetra.com.napps.utils.AppNotificationChannel

internal object AllChannelsInitializer : () -> MutableList<AppNotificationChannel> {

    override fun invoke(): MutableList<AppNotificationChannel> {
        // Reading each property here also runs that channel's own lazy initializer if it has not
        // run yet.
        return mutableListOf(NotificationChannels.generalChannel, NotificationChannels.transactionChannel,
                NotificationChannels.promotionChannel, NotificationChannels.warningChannel)

    }
}
