/*
 * Koin wiring for the message center. Every injection gets a new MessageCenterViewModel with its
 * use cases and analytics taken from the container, while MessageCenterAnalyticsImpl is shared as
 * one instance built on the injected FirebaseAnalytics.
 */
package br.com.talbetra.messagecenter.di

import br.com.talbetra.messagecenter.analytics.MessageCenterAnalytics
import br.com.talbetra.messagecenter.analytics.MessageCenterAnalyticsImpl
import br.com.talbetra.messagecenter.viewmodel.MessageCenterViewModel
import org.koin.dsl.module

val messageCenterDi = module {
    factory<MessageCenterViewModel> {
        MessageCenterViewModel(
            fetchNotificationMessagesUseCase = get(),
            setNotificationAsReadUseCase = get(),
            deleteNotificationUseCase = get(),
            trackInboxAsReadUseCase = get(),
            getUtmCampaignFromDeeplinkUseCase = get(),
            messageCenterAnalytics = get(),
            getUserDataUseCase = get()
        )
    }
    single<MessageCenterAnalytics> { MessageCenterAnalyticsImpl(analytics = get()) }
}
