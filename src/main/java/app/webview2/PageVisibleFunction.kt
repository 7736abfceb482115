package app.webview2

import com.example.feature_webview.CustomWebview

class PageVisibleFunction(
    private val webview: CustomWebview
) : () -> Unit {
    override fun invoke() {
        // Wraps handlePageVisible as a no-argument function for the web client.
        webview.handlePageVisible()
    }
}
