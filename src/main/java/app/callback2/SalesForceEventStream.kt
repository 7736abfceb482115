package app.callback2

import app.webview2.WebViewMessageBus
import com.example.feature_webview.services.model.SalesForceData
import io.reactivex.Observable

/**
 * Salesforce events that web pages send through the message bus ("analytics.salesforce"), read
 * like the app's other web view event sources: the name under "eventName", the events under
 * "eventParams".
 */
class SalesForceEventStream {
    fun salesForceEvents(): Observable<SalesForceData> = WebViewMessageBus
        .messageSubject
        .filter { it.serviceName == "analytics.salesforce" }
        .map { request ->
            val events = request.parameters?.get("eventParams") as? List<Map<String, Any>>
            SalesForceData(request.parameters?.get("eventName").toString(), events ?: emptyList())
        }
}
