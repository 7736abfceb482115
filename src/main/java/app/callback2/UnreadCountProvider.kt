/*
 * Replies synchronously to a web view message by calling the unread-count use case and serializing
 * its result with Gson, keyed by the request's callback id.
 */
package app.callback2

import br.com.talbetra.domain.messagecenter.GetUnreadMessagesCountUseCase
import com.example.feature_webview.model.WebViewMessageRequest
import com.google.gson.Gson

/**
 * Replies to "getUnreadNotificationsCount" with the message center's unread count.
 */
internal class UnreadCountProvider(
    private val getUnreadMessagesCountUseCase: GetUnreadMessagesCountUseCase,
    private val gson: Gson
) : ResponseProvider {
    override fun provide(request: WebViewMessageRequest): Pair<String, String> =
        request.callbackId to gson.toJson(getUnreadMessagesCountUseCase())
}
