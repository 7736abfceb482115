/*
 * Sets out the message-center analytics calls: one event about a single inbox message and its
 * campaign code, and one screen view carrying the user's data.
 */
package br.com.talbetra.messagecenter.analytics

import br.com.talbetra.analytics.firebase.FirebaseAnalyticsEvent
import br.com.talbetra.messagecenter.uimodel.InboxMessageUiModel
import br.com.talbetra.model.domain.messagecenter.UserDataDomain

interface MessageCenterAnalytics {
    fun sendEvent(
        inboxMessage: InboxMessageUiModel,
        campaignCode: String,
        event: FirebaseAnalyticsEvent
    )

    fun sendScreenViewEvent(userData: UserDataDomain, event: FirebaseAnalyticsEvent)
}
