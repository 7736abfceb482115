package app.callback2

import app.webview2.WebViewMessageBus
import com.example.feature_webview.model.WebViewMessageRequest
import io.reactivex.Observable

class AnalyticsEventSource {
    /**
     * Reads the shared bus subject; only serviceName exactly "analytics.nordalia" passes.
     */
    fun events(): Observable<WebViewMessageRequest> =
        WebViewMessageBus.messageSubject
            .filter { it.serviceName == "analytics.nordalia" }
}
