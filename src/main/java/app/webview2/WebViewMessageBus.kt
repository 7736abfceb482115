package app.webview2

import checkout.webview.WebViewResponse
import com.example.feature_webview.model.WebViewMessageRequest
import io.reactivex.subjects.PublishSubject

object WebViewMessageBus {
    /**
     * PublishSubject does not replay, so requests emitted before subscription are lost.
     */
    val messageSubject = PublishSubject.create<WebViewMessageRequest>()

    /**
     * Results that screens send back to a web view request, tagged with the request's id.
     */
    val resultFlow = PublishSubject.create<WebViewResponse>()
}
