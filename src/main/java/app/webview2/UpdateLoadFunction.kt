package app.webview2

import com.example.feature_webview.CustomWebview

class UpdateLoadFunction(
    private val webview: CustomWebview
) : (String) -> Unit {
    override fun invoke(p1: String) {
        // Adapts handleUpdateLoad to a plain function so it can be passed around.
        webview.handleUpdateLoad(p1)
    }
}
