/*
 * Thrown when no usable token exists, keeping the web view request that asked for it.
 */
package app.webview2

import com.example.feature_webview.model.WebViewMessageRequest

class InvalidTokenException(
    override val message: String,
    val event: WebViewMessageRequest
) : Throwable(message)
