package app.webview2

import com.example.feature_webview.CustomWebview
import com.example.feature_webview.CustomWebview.Companion.finishLoading

class PageFinishedFunction(
    private val webview: CustomWebview
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // Passes the page-finished flag straight to the web view's finishLoading.
        webview.finishLoading(p1)
    }

}
