package app.webview.analytics

import com.example.feature_webview.model.WebViewMessageRequest

/**
 * The web view's analytics events, each read from the message the page sends
 * (WebViewBelvaRelImpl).
 */
interface FeatureFlags {
    /**
     * Entry point of the "analytics.freedom" service: hands the message to the send method of its
     * event (cart web view, app/cart/WebViewMessageHandler).
     */
    fun sendEvent(request: WebViewMessageRequest)

    fun sendShowcaseViewEvent(request: WebViewMessageRequest)

    fun sendShippingCalculationEvent(request: WebViewMessageRequest)

    fun sendAddToCartEvent(request: WebViewMessageRequest)

    fun sendCustomerAreaViewEvent(request: WebViewMessageRequest)

    fun sendLandingPageViewEvent(request: WebViewMessageRequest)

    fun sendCartViewEvent(request: WebViewMessageRequest)

    fun sendPurchaseCompleteEvent(request: WebViewMessageRequest)
}
