package app.callback2

import app.webview2.WebViewMessageBus
import io.reactivex.Observable

/**
 * Emits true each time the web view reports that it reached the finishing page, from which the
 * host activity handles back itself.
 */
class FinishingPageUseCase {
    operator fun invoke(): Observable<Boolean> =
        WebViewMessageBus.messageSubject
            .filter { it.serviceName == "finishingPage" }
            .map { true }
}
