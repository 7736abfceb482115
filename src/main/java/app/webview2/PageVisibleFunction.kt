package app.webview2

import com.example.feature_webview.CustomWebview
import com.example.feature_webview.CustomWebview.Companion.restoreViews

class PageVisibleFunction(
    private val webview: CustomWebview
) : () -> Unit {
    override fun invoke() {
        // Wraps restoreViews as a no-argument function for the web client.
        webview.restoreViews()
    }
}
