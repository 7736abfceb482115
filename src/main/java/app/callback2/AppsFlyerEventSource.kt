/*
 * Turns the shared webview message stream into AppsFlyer events. The filter object picks out
 * requests, the mapper object converts each one to an AppsFlyerModel, and appsFlyerEvents exposes
 * the result as an Observable.
 */
package app.callback2

import app.webview2.WebViewMessageBus
import com.example.feature_webview.model.WebViewMessageRequest
import com.example.feature_webview.services.model.AppsFlyerModel
import io.reactivex.Observable

class AppsFlyerEventSource {

    object AppsFlyerEventFilter : (WebViewMessageRequest) -> Boolean {
        /**
         * A null parameters map also passes, because null != false; the mapper then yields the
         * event name "null" with empty params.
         */
        override fun invoke(request: WebViewMessageRequest): Boolean =
            request.serviceName == "analytics.appsflyer" &&
                    request.parameters?.containsKey("eventParams") != false &&
                    request.parameters?.containsKey("eventName") != false
    }

    object AppsFlyerEventMapper : (WebViewMessageRequest) -> AppsFlyerModel {
        override fun invoke(request: WebViewMessageRequest): AppsFlyerModel {
            val props = request.parameters?.get("eventParams")
            // Params that are absent or are not a map become an empty map.
            val map = props as? Map<String, Any>
            val eventName = request.parameters?.get("eventName").toString()

            return AppsFlyerModel(
                eventName,
                map ?: emptyMap()
            )
        }
    }

    fun appsFlyerEvents(): Observable<AppsFlyerModel> = WebViewMessageBus
        .messageSubject.filter(AppsFlyerEventFilter).map(AppsFlyerEventMapper)
}
