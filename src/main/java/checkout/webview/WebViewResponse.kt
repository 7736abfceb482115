package checkout.webview

/**
 * A result for the web view request with the given id.
 */
data class WebViewResponse(val id: String, val result: Any)
