/*
 * Matches updateHeaderAccessory requests whose parameters are null or contain a title or
 * backButton key; requests with only other parameters are rejected.
 */
package app.callback2

import com.example.feature_webview.model.WebViewMessageRequest

object UpdateHeaderAccessoryFilter : (WebViewMessageRequest) -> Boolean {
    override fun invoke(request: WebViewMessageRequest): Boolean =
        request.serviceName == "updateHeaderAccessory" &&
                (request.parameters == null || request.parameters?.containsKey("title") == true
                        || request.parameters?.containsKey("backButton") == true)
}
