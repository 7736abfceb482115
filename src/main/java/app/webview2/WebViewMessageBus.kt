/*
 * Process-wide PublishSubject for web view requests; a subscriber gets only items emitted after it
 * subscribes.
 */
package app.webview2

import com.example.feature_webview.model.WebViewMessageRequest
import io.reactivex.subjects.PublishSubject

object WebViewMessageBus {
    val messageSubject = PublishSubject.create<WebViewMessageRequest>()
}
