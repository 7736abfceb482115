/*
 * Holds the state of an inbox screen. On creation it fetches notifications on a background
 * dispatcher and publishes them through LiveData as a UI list and an empty-inbox flag. Read,
 * delete and track requests go straight to use cases on the caller's thread. Analytics events run
 * in viewModelScope coroutines: the screen view sends user data, and each message event first
 * resolves a campaign code from the message's url.
 */
package br.com.talbetra.messagecenter.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.talbetra.analytics.firebase.FirebaseAnalyticsEvent
import br.com.talbetra.domain.campaign.GetUtmCampaignFromDeeplinkUseCase
import br.com.talbetra.domain.messagecenter.DeleteNotificationUseCase
import br.com.talbetra.domain.messagecenter.FetchNotificationMessagesUseCase
import br.com.talbetra.domain.messagecenter.GetUserDataUseCase
import br.com.talbetra.domain.messagecenter.SetNotificationAsReadUseCase
import br.com.talbetra.domain.messagecenter.TrackInboxAsReadUseCase
import br.com.talbetra.messagecenter.analytics.MessageCenterAnalytics
import br.com.talbetra.messagecenter.uimodel.InboxMessageUiModel
import br.com.talbetra.messagecenter.uimodel.toInboxMessageUiModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MessageCenterViewModel internal constructor(
    private val fetchNotificationMessagesUseCase: FetchNotificationMessagesUseCase,
    private val setNotificationAsReadUseCase: SetNotificationAsReadUseCase,
    private val deleteNotificationUseCase: DeleteNotificationUseCase,
    private val trackInboxAsReadUseCase: TrackInboxAsReadUseCase,
    private val getUtmCampaignFromDeeplinkUseCase: GetUtmCampaignFromDeeplinkUseCase,
    private val messageCenterAnalytics: MessageCenterAnalytics,
    private val getUserDataUseCase: GetUserDataUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {

    /**
     * Written only with postValue from the background dispatcher, because setValue must be called
     * on the main thread.
     */
    private val mutableMessageList = MutableLiveData<List<InboxMessageUiModel>>()
    val messageList: LiveData<List<InboxMessageUiModel>> get() = mutableMessageList

    /**
     * True when the latest fetch returned no messages, and false otherwise.
     */
    private val mutableShowNoNewMessages = MutableLiveData<Boolean>()
    val showNoNewMessages: LiveData<Boolean> get() = mutableShowNoNewMessages

    /**
     * Loading starts at construction, so observers get data without an explicit call. Calling
     * loadMessageList again refetches and replaces both values.
     */
    init {
        loadMessageList()
    }

    private suspend fun getCampaignCode(url: String) =
        getUtmCampaignFromDeeplinkUseCase.invoke(url)

    /**
     * Deletion runs synchronously, while the clear-message event is built from the passed model.
     * That event can therefore still be sent after the message is gone.
     */
    fun deleteNotification(message: InboxMessageUiModel) {
        deleteNotificationUseCase.invoke(message.id)
        sendClearMessageEvent(message)
    }

    fun sendMessageCenterScreenView() {
        viewModelScope.launch(dispatcher) {
            val userData = getUserDataUseCase.invoke()
            messageCenterAnalytics.sendScreenViewEvent(userData, FirebaseAnalyticsEvent.SCREEN_VIEW)
        }
    }

    fun sendSelectContentEvent(inboxMessage: InboxMessageUiModel) {
        viewModelScope.launch(dispatcher) {
            val campaignCode = getCampaignCode(inboxMessage.url)
            messageCenterAnalytics.sendEvent(
                inboxMessage = inboxMessage,
                campaignCode = campaignCode,
                event = FirebaseAnalyticsEvent.SELECT_CONTENT
            )
        }
    }

    fun sendViewContentEvent(firstPosition: Int, lastPosition: Int) {
        viewModelScope.launch(dispatcher) {
            // Both positions are inclusive, so lastPosition + 1 is the exclusive end. For example,
            // first 2 and last 4 send events for indices 2, 3 and 4. toList copies the range
            // before the loop suspends. If no list has been posted yet, nothing is sent.
            val sublist = mutableMessageList.value?.subList(firstPosition, lastPosition + 1)?.toList() ?: emptyList()
            sublist.forEach { domain ->
                val campaignCode = getCampaignCode(domain.url)
                messageCenterAnalytics.sendEvent(domain, campaignCode, FirebaseAnalyticsEvent.VIEW_CONTENT)
            }
        }
    }

    /**
     * Only unread messages reach the use case, which receives the callback. Messages already
     * marked read invoke the callback directly here.
     */
    fun setNotificationAsRead(inboxMessage: InboxMessageUiModel, callback: () -> Unit) {
        if (inboxMessage.read.not())
            setNotificationAsReadUseCase.invoke(inboxMessage.id, callback)
        else
            callback()
    }

    fun trackInboxAsRead(notificationId: String) {
        trackInboxAsReadUseCase.invoke(notificationId)
    }

    private fun sendClearMessageEvent(domain: InboxMessageUiModel) {
        viewModelScope.launch(dispatcher) {
            val campaignCode = getCampaignCode(domain.url)
            messageCenterAnalytics.sendEvent(
                inboxMessage = domain,
                campaignCode = campaignCode,
                event = FirebaseAnalyticsEvent.CLEAR_MESSAGE
            )
        }
    }

    /**
     * The empty flag and the mapped list both come from this single fetch, so they stay consistent
     * with each other.
     */
    fun loadMessageList() {
        viewModelScope.launch(dispatcher) {
            val domainList = fetchNotificationMessagesUseCase.invoke()
            mutableShowNoNewMessages.postValue(domainList.isEmpty())
            mutableMessageList.postValue(domainList.toInboxMessageUiModel().toMutableList())
        }
    }
}
