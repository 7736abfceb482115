package app.orderreview

import com.example.feature_webview.model.WebViewMessageRequest
import talbetra.com.napps.orderreview.OrderReviewActivity

/**
 * Callback for messages sent from the order review web view.
 */
class WebViewMessageHandler(
    private val activity: OrderReviewActivity
) : (WebViewMessageRequest) -> Unit {
    override fun invoke(request: WebViewMessageRequest) {
        // The service name is read, but no message is handled
        request.serviceName
    }
}
