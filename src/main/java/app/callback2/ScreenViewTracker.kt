/*
 * Turns Firebase analytics messages from the shared web view bus into pairs of event name and
 * Bundle. For screen view events, the supplied defaults are merged under the message's own params.
 * Malformed payloads are skipped, while an exception ends the stream with an error.
 */
package app.callback2

import android.os.Bundle
import app.webview2.WebViewMessageBus
import com.example.feature_webview.services.model.ScreenViewFromWebviewModel
import io.reactivex.Observable

class ScreenViewTracker {
    fun trackScreenView(screenView: ScreenViewFromWebviewModel?): Observable<Pair<String, Bundle?>> {
        return WebViewMessageBus
            .messageSubject
            .filter { it.serviceName == "analytics.firebase" && it.parameters?.containsKey("eventParams") != false && it.parameters?.containsKey("eventName") != false }
            .flatMap { request ->
                try {
                    // Null parameters get past the filter above, and they yield null here, as does
                    // a non-map eventParams, so the message is skipped.
                    val eventParams = request.parameters?.get("eventParams") as? Map<String, Any?>
                    val eventName = request.parameters?.get("eventName").toString()

                    if (eventParams.isNullOrEmpty() || eventName.isEmpty()) {
                        // A badly formed payload is skipped, so later messages are still tracked.
                        Observable.empty()
                    } else {
                        val newEventParams =
                            if (request.parameters?.get("eventName") == "screen_view") {
                                val newParams = mutableMapOf<String, Any?>()
                                screenView?.eventParams?.let { params ->
                                    newParams.putAll(params)
                                }
                                // Message params overwrite the defaults, so defaults {a=1, b=2}
                                // with message params {b=3} give {a=1, b=3}.
                                newParams.putAll(eventParams)
                                newParams
                            } else {
                                eventParams
                            }
                        Observable.just(Pair(eventName, newEventParams))
                    }
                } catch (e: Exception) {
                    Observable.error(e)
                }
            }
            .map {
            Pair(it.first, it.second?.let(BundleConverter::toBundle))
        }
    }
}
