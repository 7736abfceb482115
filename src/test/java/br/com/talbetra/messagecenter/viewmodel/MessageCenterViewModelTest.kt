/*
 * Checks two behaviours of MessageCenterViewModel, built from one-method use case objects that
 * record what they are asked, with Dispatchers.Unconfined so coroutines start on the test thread.
 * Marking read is skipped for messages already read. View-content events are sent for an inclusive
 * range of positions, each with the campaign taken from that message's own URL.
 */
package br.com.talbetra.messagecenter.viewmodel

import br.com.talbetra.analytics.firebase.FirebaseAnalyticsEvent
import br.com.talbetra.domain.campaign.GetUtmCampaignFromDeeplinkUseCase
import br.com.talbetra.domain.messagecenter.DeleteNotificationUseCase
import br.com.talbetra.domain.messagecenter.FetchNotificationMessagesUseCase
import br.com.talbetra.domain.messagecenter.GetUserDataUseCase
import br.com.talbetra.domain.messagecenter.SetNotificationAsReadUseCase
import br.com.talbetra.domain.messagecenter.TrackInboxAsReadUseCase
import br.com.talbetra.messagecenter.analytics.MessageCenterAnalytics
import br.com.talbetra.messagecenter.uimodel.InboxMessageUiModel
import br.com.talbetra.model.domain.messagecenter.InboxMessageDomain
import br.com.talbetra.model.domain.messagecenter.UserDataDomain
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class MessageCenterViewModelTest {

    /**
     * Ids passed to SetNotificationAsReadUseCase, in call order.
     */
    private val markedRead = mutableListOf<String>()
    /**
     * Each sent analytics event, written as the event, the message id and the campaign code joined
     * by spaces.
     */
    private val events = mutableListOf<String>()

    private fun viewModel(vararg ids: String) = MessageCenterViewModel(
        object : FetchNotificationMessagesUseCase {
            // Each id becomes a message whose URL ends in utm_campaign=c followed by the id, so
            // message b carries campaign cb.
            override suspend fun invoke() = ids.map { InboxMessageDomain(id = it, sendDateUtc = Date(), url = "app://navigation/home?utm_campaign=c$it") }
        },
        object : SetNotificationAsReadUseCase {
            // Records the id but never calls callback, so any callback counted in a test ran
            // without this use case.
            override fun invoke(notificationId: String, callback: () -> Unit) { markedRead += notificationId }
        },
        object : DeleteNotificationUseCase { override fun invoke(notificationId: String) {} },
        object : TrackInboxAsReadUseCase { override fun invoke(notificationId: String) {} },
        object : GetUtmCampaignFromDeeplinkUseCase { override suspend fun invoke(url: String) = url.substringAfter("=") },
        object : MessageCenterAnalytics {
            override fun sendEvent(inboxMessage: InboxMessageUiModel, campaignCode: String, event: FirebaseAnalyticsEvent) {
                events += "$event ${inboxMessage.id} $campaignCode"
            }
            override fun sendScreenViewEvent(userData: UserDataDomain, event: FirebaseAnalyticsEvent) {}
        },
        object : GetUserDataUseCase { override suspend fun invoke() = UserDataDomain() },
        Dispatchers.Unconfined
    )

    private fun message(id: String, read: Boolean) =
        InboxMessageUiModel(id = id, title = "", sendDate = "", read = read, url = "", expireDate = "")

    @Test
    fun onlyAnUnreadMessageIsMarkedAndAReadOneRunsTheCallbackAtOnce() {
        val viewModel = viewModel()
        var callbacks = 0

        viewModel.setNotificationAsRead(message("1", read = false)) { callbacks++ }
        // The read message skips the use case and its callback runs at once. The unread one's
        // callback is left to the use case, which never calls it here, so exactly one callback is
        // counted.
        viewModel.setNotificationAsRead(message("2", read = true)) { callbacks++ }

        assertEquals(listOf("1"), markedRead)
        assertEquals(1, callbacks)
    }

    @Test
    fun theVisibleRangeIsInclusiveAndEachMessageCarriesItsOwnCampaign() {
        val viewModel = viewModel("a", "b", "c", "d")
        // Runs the main looper's pending work so the fetched messages are in place before events
        // are sent.
        ShadowLooper.idleMainLooper()

        // Positions 1 and 2 both count, so messages b and c each send one event, and a and d send
        // none.
        viewModel.sendViewContentEvent(1, 2)

        // The campaign code comes from GetUtmCampaignFromDeeplinkUseCase, which here returns
        // everything after the URL's first equals sign.
        assertEquals(listOf("${FirebaseAnalyticsEvent.VIEW_CONTENT} b cb", "${FirebaseAnalyticsEvent.VIEW_CONTENT} c cc"), events)
    }
}
