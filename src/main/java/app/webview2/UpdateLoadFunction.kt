package app.webview2

import com.example.feature_webview.CustomWebview
import com.example.feature_webview.CustomWebview.Companion.handleUrlChange

class UpdateLoadFunction(
    private val webview: CustomWebview
) : (String) -> Unit {
    override fun invoke(p1: String) {
        // Adapts handleUrlChange to a plain function so it can be passed around.
        webview.handleUrlChange(p1)
    }
}
