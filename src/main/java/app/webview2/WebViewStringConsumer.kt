/*
 * Forwards a nullable string to the web view's presenter, sending an empty string in place of
 * null.
 */
package app.webview2

import com.example.feature_webview.CustomWebview

class WebViewStringConsumer(
    private val webview: CustomWebview
) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        webview.presenter.accept(p1 ?: "")
    }
}
