package app.webview2

import com.example.feature_webview.CustomWebview

class PageFinishedFunction(
    private val webview: CustomWebview
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // Passes the page-finished flag straight to the web view's handlePageFinished.
        webview.handlePageFinished(p1)
    }

}
