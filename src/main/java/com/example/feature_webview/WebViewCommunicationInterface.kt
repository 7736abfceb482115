/*
 * Bridge object exposed to page JavaScript. Each serviceApp call passes the page's string, which
 * may be null, to the callback.
 */
package com.example.feature_webview

import android.webkit.JavascriptInterface
import androidx.annotation.Keep

@Keep
class WebViewCommunicationInterface(
    private val callback: (String?) -> Unit,
) {

    @JavascriptInterface
    fun serviceApp(event: String?) = callback(event)

}
