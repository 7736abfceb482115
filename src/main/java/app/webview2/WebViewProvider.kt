/*
 * Finds the WebView inside the given CustomWebview by its container resource id on every call.
 */
package app.webview2

import android.webkit.WebView
import com.example.feature_webview.CustomWebview
import com.shoestock.R

class WebViewProvider(
    private val webview: CustomWebview
) : () -> WebView {
    override fun invoke(): WebView {
        return webview.findViewById(R.id.container_webview)
    }
}
